/*
 * Wraps a native constructive-solid-geometry object that is reached through a long handle.
 * Constructors get the handle from GeoConstructiveSolidNative: a new empty solid, a native copy of
 * another solid, or a solid built from an array of node handles. Most other methods check that the
 * handle is non-zero and then forward to the native layer. The csgNodes list is only a Java-side
 * cache: the list constructor and setCSGNodes store the caller's list, and getCSGNodes rebuilds
 * the cache from native handles on every call. dispose deletes the native object and then clears
 * both the handle and the cached list.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * <p>
 * <b>描述</b>
 * </p>
 * GeoConstructiveSolid
 * 是1种三维几何实体类型，用CSGNodes来表达几何体。
 * 
 */
public class GeoConstructiveSolid extends Geometry3D {
	/**
	 * Cached node wrappers, null until a list is supplied or getCSGNodes first runs; the native
	 * object holds the node set that area, volume and conversions use.
	 */
	private ArrayList<CSGNode> csgNodes;

	public GeoConstructiveSolid() {
		// Creates an empty native solid owned by this wrapper; the cache stays null, so
		// getCSGNodes allocates it on first use.
		setHandle(GeoConstructiveSolidNative.jni_New(), true);
		csgNodes = null;
	}

	/**
	 * 拷贝的方式返回一个GeoConstructiveSolid对象。
	 * 
	 * @param geoConstructiveSolid
	 */
	public GeoConstructiveSolid(GeoConstructiveSolid geoConstructiveSolid) {
		// A source with a zero handle has already been disposed and is rejected before any native
		// call.
		if (geoConstructiveSolid.getHandle() == 0) {
			String message = InternalResource.loadString("GeoConstructiveSolid", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		super.setHandle(GeoConstructiveSolidNative.jni_New1(geoConstructiveSolid.getHandle()), true);
		// Runs after the native copy and references the source there, so the source stays
		// reachable until jni_New1 has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geoConstructiveSolid);
	}

	GeoConstructiveSolid(long handle) {
		// Wraps an existing native handle with the flag false, unlike the public constructors;
		// csgNodes stays null.
		setHandle(handle, false);
	}

	/**
	 * 通过CSGNode数组构建
	 * 
	 * @param csgNodes
	 */
	public GeoConstructiveSolid(ArrayList<CSGNode> csgNodes) {
		// An empty list is rejected before any native object is created.
		if (csgNodes.size() <= 0) {
			String message = InternalResource.loadString("GeoConstructiveSolid", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Node handles are collected in list order, so three nodes give a three-element array
		// passed to jni_New2.
		long[] handles = new long[csgNodes.size()];
		for (int i = 0; i < csgNodes.size(); i++) {
			handles[i] = csgNodes.get(i).getHandle();
		}
		super.setHandle(GeoConstructiveSolidNative.jni_New2(handles), true);
		// The caller's list object itself is kept as the cache, so later edits to that list show
		// through this field.
		this.csgNodes = csgNodes;
	}

	/**
	 * 获取表面积
	 * 
	 * @return 表面积
	 */
	public double getArea() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getArea", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return GeoConstructiveSolidNative.jni_GetArea(getHandle());
	}

	/**
	 * 获取体积
	 * 
	 * @return 体积
	 */
	@Override
	public double getVolume() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVolume", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return GeoConstructiveSolidNative.jni_GetVolume(getHandle());
	}

	/**
	 * 设置是否为经纬度坐标系
	 * 
	 * @param isLonLat
	 */
	public void setIsLonLat(boolean isLonLat) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsLonLat", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoConstructiveSolidNative.jni_SetIsLonLat(getHandle(), isLonLat);
	}

	/**
	 * Reads the flag back from the native object each time; there is no Java field for it.
	 */
	public boolean isLonLat() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsLonLat", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return GeoConstructiveSolidNative.jni_GetIsLonLat(getHandle());
	}

	/**
	 * 设置CSGNode数组
	 * 
	 * @param csgNodes
	 */
	public void setCSGNodes(ArrayList<CSGNode> csgNodes) {
		if (csgNodes.size() <= 0) {
			String message = InternalResource.loadString("setCSGNodes", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The handles are pushed in list order, as in the list constructor, and the cache is
		// replaced before the native call.
		long[] handles = new long[csgNodes.size()];
		for (int i = 0; i < csgNodes.size(); i++) {
			handles[i] = csgNodes.get(i).getHandle();
		}
		this.csgNodes = csgNodes;
		GeoConstructiveSolidNative.jni_SetCSGNodes(getHandle(), handles);
	}

	/**
	 * 获取CSGNode数组
	 * 
	 * @return ArrayList<CSGNode>
	 */
	public ArrayList<CSGNode> getCSGNodes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCSGNodes", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Each call re-reads the handles and refills the same list instance, so a list returned
		// earlier is this object and changes with the next call.
		long[] handles = GeoConstructiveSolidNative.jni_GetCSGNodes(getHandle());
		if (csgNodes == null) {
			csgNodes = new ArrayList<CSGNode>();
		}
		csgNodes.clear();
		for (int i = 0; i < handles.length; i++) {
			// Zero handles are skipped, so the result can be shorter than the native handle array;
			// each added wrapper is marked not disposable.
			if (handles[i] != 0) {
				csgNodes.add(InternalCSGNode.createInstance(handles[i]));
				InternalHandleDisposable.setIsDisposable(csgNodes.get(csgNodes.size() - 1), false);
			}
		}
		return csgNodes;
	}

	/**
	 * 将本对象转换为GeoModel3D
	 * 
	 * @param nResolution
	 * @param nFragmentSize
	 * @param nFragmentAngle
	 * @return 返回GeoModel3D
	 */
	public GeoModel3D convertToGeoModel3D(int nResolution, int nFragmentSize, int nFragmentAngle) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ConvertToGeoModel3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The three values are passed through unchanged; the returned handle is wrapped in a new
		// GeoModel3D without a zero check.
		long returnLong = GeoConstructiveSolidNative.jni_ConvertToGeoModel3D(getHandle(), nResolution, nFragmentSize, nFragmentAngle);
		GeoModel3D returnGeoModel3D = new GeoModel3D(returnLong);
		return returnGeoModel3D;
	}

	/**
	 * 将本对象转换为GeoRegion
	 * 
	 * @return 返回GeoRegion
	 */
	public GeoRegion convertToRegion() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ConvertToRegion", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Wraps whatever handle the native conversion returns in a new GeoRegion.
		long returnLong = GeoConstructiveSolidNative.jni_ConvertToRegion(getHandle());
		GeoRegion returnGeoRegion = new GeoRegion(returnLong);
		return returnGeoRegion;
	}

	/**
	 * The empty override means garbage collection releases nothing natively; only dispose deletes
	 * the native solid.
	 */
	@Override
	protected void finalize() {
	}

	@Override
	public void dispose() {
		// Wrappers marked not disposable throw here instead of deleting a native object.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			// The native delete comes before clearHandle so that the handle is still valid when it
			// is passed.
			GeoConstructiveSolidNative.jni_Delete(getHandle());
			this.clearHandle();
			if (csgNodes != null) {
				csgNodes.clear();
			}
		}
	}

	@Override
	public GeoConstructiveSolid clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Delegates to the copy constructor, so the clone is a separate native solid with its own
		// handle.
		return new GeoConstructiveSolid(this);
	}
}
