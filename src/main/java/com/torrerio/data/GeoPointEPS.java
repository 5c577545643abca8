/*
 * Wraps a native multi-point geometry by handle, using the same create, clone and dispose pattern.
 * The public constructors register handles they create with true, the package constructor wraps
 * one with false, and dispose frees the handle and zeroes it.
 */
package com.torrerio.data;

/** 
 * 
 *  表示可以多选的点的几何对象。
*/
public  class GeoPointEPS extends GeometryEPS {
	public GeoPointEPS()
	{
		long handle = GeoPointEPSNative.jni_New();
		this.setHandle(handle,true);		
	}
	/**
	 * 构造函数。
	 * 
	 * @param point 被构造的点。
	 */
	public GeoPointEPS(PointEPS point)
	{
		// Creates an empty native object first, then the inherited add inserts the point.
		this();
		add(point);
	}	
	public GeoPointEPS(GeoPointEPS geoPoint)
	{
		// A null geoPoint throws NullPointerException here, because this constructor has no
		// explicit null check.
		if(geoPoint.getHandle() == 0)
		{
			String message = InternalResource.loadString("geoPoint", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = GeoPointEPSNative.jni_Clone(geoPoint.getHandle());
		this.setHandle(handle,true);
		InternalHandleDisposable.makeSureNativeObjectLive(geoPoint);
	}
	GeoPointEPS(long handle)
	{
		this.setHandle(handle,false);		
	}	
	@Override
	public void dispose() {
		if (!this.getIsDisposable()){
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		// A second call finds the handle zero and skips jni_Delete.
		if (this.getHandle() != 0) {
			GeoPointEPSNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			super.clearHandle();
		}		
	}
	@Override
	public GeoPointEPS clone() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoPointEPS(this);
	}

}
