/*
 * Wraps a native user-defined geometry, held as a handle, in a Java object. The public
 * constructors create or clone a native object and pass true to setHandle, while the package
 * constructor wraps an existing handle and passes false. Each data method first rejects a zero
 * handle with IllegalStateException, then forwards the handle to GeoUserDefinedNative. dispose
 * deletes the native object and zeroes the handle, so every later call fails that check.
 */
package com.torrerio.data;

/**
 * 自定义几何对象。
 * 
 */
public class GeoUserDefined extends Geometry { 

	/**
	 * 创建新的空的自定义几何对象。
	 *  
	 */
	public GeoUserDefined() {
		long handle = GeoUserDefinedNative.jni_New();
		setHandle(handle, true);
	}

	/**
	 * 根据指定的自定义几何对象复制一个新的自定义几何对象。
	 * 
	 * @param geoUser 用于复制的自定义几何对象。
	 *  
	 */
	public GeoUserDefined(GeoUserDefined geoUser) {		
		// A source whose handle is already 0 is rejected as a bad argument before any native call
		// is made.
		if (geoUser.getHandle() == 0) {
			String message = InternalResource.loadString("geoUserDefined",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}		
		
		long handle = GeometryNative.jni_Clone(geoUser.getHandle());
		setHandle(handle, true);
		// This runs after jni_Clone has read the source handle, so geoUser stays referenced for
		// the whole native call.
		InternalHandleDisposable.makeSureNativeObjectLive(geoUser);
	}

	/**
	 * 通过本地对象指针构造一个对象。
	 * @param handle 句柄值。 
	 */
	GeoUserDefined(long handle) {
		setHandle(handle, false);
	}
	
	/**
	 * 释放引擎资源。<p>
	 * 从安全性和最优性能的角度考虑，强烈建议当不需要使用该自定义几何对象时，显式调用 {@link #dispose()} 方法来释放资源。
	 *  
	 */
	@Override
	public void dispose() {
		// Throws instead of deleting when getIsDisposable() is false. Of the constructors here,
		// only the public ones pass true to setHandle.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}			
		// A second dispose finds handle 0 and does nothing.
		if (getHandle() != 0) {
			GeoUserDefinedNative.jni_Delete(getHandle());
			setHandle(0);
			super.clearHandle();
		}
	}

	/**
	 * 深度复制一个新的自定义几何对象，并将代表新对象的引用返回。
	 * 
	 * @return 复制得到的新的自定义几何对象
	 *  
	 */
	@Override
	public GeoUserDefined clone() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clone()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}		
				
		// Goes through the copy constructor, so the result holds its own handle from jni_Clone
		// rather than sharing this one.
		GeoUserDefined result = new GeoUserDefined(this);
		return result;
	}

	/**
	 * 清空所有自定义几何对象上的自定义数据，使之成为空的自定义几何对象。
	 *  
	 */
	@Override
	public void setEmpty() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setEmpty()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		GeoUserDefinedNative.jni_SetEmpty(getHandle());
	}

	/**
	 * 判断自定义几何对象是否为空。
	 * @return 如果自定义几何对象为空，则返回 true，否则返回 false。
	 *  
	 */
	@Override
	public boolean isEmpty() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsEmpty()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoUserDefinedNative.jni_IsEmpty(getHandle());
	}  

	/**
	 * 设置自定义几何对象中包含的自定义数据。
	 * @param rcBounds 自定义数据的范围。
	 * @param geoData 自定义数据的二进制流。
	 * @return 如果设置成功，则返回 true，否则返回 false。
	 *  
	 */
	public boolean setGeoData(Rectangle2D rcBounds, byte[] geoData) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setGeoData()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Packs the bounds as left, bottom, right, top. For example, a rectangle from (1, 2) to
		// (5, 8) becomes [1, 2, 5, 8].
		double[] bounds = new double[4];
		bounds[0] = rcBounds.getLeft();
		bounds[1] = rcBounds.getBottom();
		bounds[2] = rcBounds.getRight();
		bounds[3] = rcBounds.getTop();
		
		// The native boolean is returned unchanged, so rejected data shows up as false rather than
		// as an exception.
		return GeoUserDefinedNative.jni_SetGeoData(getHandle(), bounds, geoData );
	}

	/**
	 * 获取自定义几何对象上的自定义数据。
	 * @return 自定义几何对象上的自定义数据。
	 *  
	 */
	public byte[] getGeoData() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getGeoData()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoUserDefinedNative.jni_GetGeoData(getHandle());
	}
}
