/*
 * Wraps a native constructive-solid geometry built from a list of CSGNode objects, and keeps a
 * Java list of node wrappers alongside it. Node lists are sent to native code as arrays of
 * handles, and every node passed in or read back is marked non-disposable. getCSGNodes rebuilds
 * the cached list from the native handles on each call, and dispose() empties it. Area, volume,
 * the lon/lat flag and the conversions to GeoModel3D and GeoRegion are forwarded to
 * GeoConstructiveSolidNative after a zero-handle check.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * 
 * CSG几何类 
 *
 */
public class GeoConstructiveSolid extends Geometry3D {

	/**
	 * Cache of node wrappers. getCSGNodes returns this same list instance, and it may be the very
	 * list a caller passed in.
	 */
	private ArrayList<CSGNode> csgNodes;
	/**
	 * 空构造
	 */
	public GeoConstructiveSolid() {
		long handle = GeoConstructiveSolidNative.jni_New();
		super.setHandle(handle, true);
		csgNodes = new ArrayList<CSGNode>();
	}
	
	/**
	 * 拷贝构造函数
	 * @param geoConstructiveSolid
	 */
	public GeoConstructiveSolid(GeoConstructiveSolid geoConstructiveSolid){
		if (geoConstructiveSolid.getHandle() == 0) {
			String message = InternalResource.loadString("GeoConstructiveSolid", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
			
		}
		// jni_New1 receives the source handle and returns a new handle owned by this wrapper. The
		// node cache starts empty and is filled by the first getCSGNodes call.
		super.setHandle(GeoConstructiveSolidNative.jni_New1(geoConstructiveSolid.getHandle()), true);
		csgNodes = new ArrayList<CSGNode>();
		InternalHandleDisposable.makeSureNativeObjectLive(geoConstructiveSolid);
	}
	
	GeoConstructiveSolid(long handle) {
		// Borrowed handle: with false, dispose() on this wrapper throws instead of deleting the
		// native object.
		super.setHandle(handle, false);
		csgNodes = new ArrayList<CSGNode>();
	}
	
	/**
	 * 构造一个实例，并且赋初值
	 */
	public GeoConstructiveSolid(ArrayList<CSGNode> pCsgNodes){
		// An empty list is rejected before any native object is created.
		if (pCsgNodes.size() <=0 ) {
			String message = InternalResource.loadString("GeoConstructiveSolid", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
			
		}
		long[] csgNodeHandles = new long[pCsgNodes.size()];
		for(int i=0;i < pCsgNodes .size();i++){
			// Each node is marked non-disposable before its handle goes to the native solid.
			// Handles keep list order, so nodes [a, b] become {a.handle, b.handle}.
			InternalHandleDisposable.setIsDisposable(pCsgNodes.get(i), false);
			csgNodeHandles[i] = pCsgNodes.get(i).getHandle();
		}
		super.setHandle(GeoConstructiveSolidNative.jni_New2(csgNodeHandles), true);
		// The caller's list itself becomes the cache, so a later getCSGNodes call clears and
		// refills that same list.
		csgNodes = pCsgNodes;
		InternalHandleDisposable.makeSureNativeObjectLive(pCsgNodes);
	}
	
	/**
	 * 计算三维CSG面积
	 */
	public double getArea() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getArea", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		return GeoConstructiveSolidNative.jni_GetArea(this.getHandle());
	}

	/**
	 * 获取几何对象的体积
	 */
	@Override
	public double getVolume() {
		
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getVolume", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		return GeoConstructiveSolidNative.jni_GetVolume(this.getHandle());
		
	}

	/**
	 * 是否为经纬度关系
	 * @param isLonLat
	 */
	public void setIsLonLat(boolean isLonLat) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsLonLat", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoConstructiveSolidNative.jni_SetIsLonLat(this.getHandle(), isLonLat);
	}
	
	/**
	 * 判断当前CSG是否经纬度关系
	 * @return
	 */
	public boolean isLonLat() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getIsLonLat", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		return GeoConstructiveSolidNative.jni_GetIsLonLat(this.getHandle());
	}
	
	/**
	 * 设置CSG节点树
	 * @param csgNodes
	 */
	public void setCSGNodes(ArrayList<CSGNode> csgNodes) {
		if (csgNodes.size() <=0 ) {
			String message = InternalResource.loadString("setCSGNodes", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long[] csgNodeHandles = new long[csgNodes.size()];
		for(int i=0;i < csgNodes.size();i++){
			InternalHandleDisposable.setIsDisposable(csgNodes.get(i), false);
			csgNodeHandles[i] = csgNodes.get(i).getHandle();
		}
		// The cache is replaced before the native call. As in the list constructor, the caller's
		// list is stored, not copied.
		this.csgNodes = csgNodes;
		GeoConstructiveSolidNative.jni_SetCSGNodes(this.getHandle(), csgNodeHandles);
		InternalHandleDisposable.makeSureNativeObjectLive(csgNodes);
	}
	
	/**
	 * 获取CSG节点树
	 */
	public ArrayList<CSGNode> getCSGNodes() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCSGNodes", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long[] csgNodeHandles = GeoConstructiveSolidNative.jni_GetCSGNodes(this.getHandle());
		// The cache is rebuilt from native state on each call. Zero handles are skipped, so native
		// handles {h1, 0, h2} give a two-element list.
		csgNodes.clear();
		for(int i=0;i<csgNodeHandles.length;i++){
			if(csgNodeHandles[i]!=0){
				csgNodes.add(InternalCSGNode.createInstance(csgNodeHandles[i]));
				// The node just added is marked non-disposable.
				InternalHandleDisposable.setIsDisposable(csgNodes.get(csgNodes.size() - 1), false);
			}
		}
		
		return csgNodes;
	}

	/**
	 * 转换成GeoModel3D对象
	 * @return
	 */
	public GeoModel3D convertToGeoModel3D(int nResolution, int nFragmentSize, int nFragmentAngle ) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ConvertToGeoModel3D", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The three integer parameters are passed unchanged to the native conversion.
		long geoModel3DHandle = GeoConstructiveSolidNative.jni_ConvertToGeoModel3D(this.getHandle(), nResolution, nFragmentSize, nFragmentAngle);
		return new GeoModel3D(geoModel3DHandle);
	}

	/**
	 * 转换成GeoRegion对象
	 * @return
	 */
	public GeoRegion convertToRegion() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("ConvertToRegion", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long geoRegionHandle = GeoConstructiveSolidNative.jni_ConvertToRegion(this.getHandle());
		return new GeoRegion(geoRegionHandle);
	}

	@Override
	public void dispose(){

		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// The nonzero check makes a repeated dispose() do nothing. Clearing the cache drops the
		// node wrappers together with the native object.
		if (this.getHandle() != 0) {
			GeoConstructiveSolidNative.jni_Delete(this.getHandle());
			this.clearHandle();
			this.csgNodes.clear();
		}
		
		
	}

	@Override
	public GeoConstructiveSolid clone() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoConstructiveSolid(this);
	}
	
}
