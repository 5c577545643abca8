/*
 * Wraps a native cone geometry, held as a long handle and described by the origin of its base, a
 * bottom radius and a height. Each public constructor either creates a new native object or clones
 * an existing one, and tells setHandle whether this wrapper owns the handle; the package-private
 * handle constructor passes false. Every accessor first checks that the handle is nonzero and then
 * forwards to GeoConeNative, so a call after dispose() fails with IllegalStateException. Radius
 * and height are kept strictly positive, both at construction and in the setters.
 */
package com.torrerio.data;

/**
 * <p>
 * 圆台对象类
 * </p>
 * <p>
 * 圆台类，主要用于描述几何对象圆台要素口径的圆面所在的底面半径和高。圆台要素底面的中心点描述了圆台在三维空间的定位信息。
 * </p>

 * 
 */

public class GeoCone extends Geometry3D {
	
    /**
     * <p>
     * 创建一个 GeoCone 类的新实例
     * </p>
     */
    public GeoCone() {
        super.setHandle(GeoConeNative.jni_New(), true);
    }	

	/**
	 * 构造函数
	 */
    public GeoCone(GeoCone geoCone) {
		if( geoCone == null ){
			String message = InternalResource.loadString("geoCone", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(message);
		}
		long cloneHandle = 0;
		// A zero handle means the source has no native object to copy, so it is rejected rather
		// than cloned.
		cloneHandle = InternalHandle.getHandle(geoCone);
		
		if ( cloneHandle == 0 ){
			String message = InternalResource.loadString("geoCone", "Global_InvalidConstructorArgument", "data_resources");
			throw new IllegalArgumentException(message);
		}
		super.setHandle(GeoConeNative.jni_Clone(cloneHandle),true);
		// The source is used after the native clone call, so it stays referenced until that call
		// has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geoCone);
	}
    
	/**
	 * 根据已有句柄构造，不负责释放
	 */
    GeoCone(long handle) {
        super.setHandle(handle, false);
    }
	
    /**
     * 构造新的圆台对象
     * @param baseOrigin 底面原点
     * @param baseRadius 底面半径
     * @param height 高度
     */
	public GeoCone(Point3D baseOrigin, double baseRadius, double height) {
		// Zero counts as invalid, so both 0 and -1 throw here. The check runs before any native
		// object is created, so a bad argument allocates nothing.
		if (baseRadius <= 0) {
			String message = InternalResource.loadString("bottomRadius", "GeoCone_BottomRadiusShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (height <= 0) {
			String message = InternalResource.loadString("height", "GeoCone_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// The origin is unpacked into its x, y and z coordinates for the native constructor.
		long handle = GeoConeNative.jni_New1(baseOrigin.getX(), baseOrigin.getY(), baseOrigin.getZ(), baseRadius, height);
		super.setHandle(handle, true);
	}
	
	/**
	 * <p>
	 * 获取圆台底面半径，即底圆面的半径。
	 * </p>
	 * 
	 * @return 返回圆台的底面半径。
	 * @see #getHeight
	 * @see #setBottomRadius
	 */
	public double getBottomRadius() {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBottomRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		double result = 0;
		result = GeoConeNative.jni_getBottomRadius(this.getHandle());
		return result;
	}

	/**
	 * <p>
	 * 设置圆台底面半径，即底圆面的半径。
	 * </p>
	 * 
	 * @param value
	 *            要设置的底面半径。
	 * @see #getHeight
	 * @see #getBottomRadius
	 */
	public void setBottomRadius(double value) {

		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBottomRadius(double value)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Same rule as the constructor: 0.0 throws and 0.5 is accepted. The handle check runs
		// first, so a disposed object reports that state even for a bad value.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "GeoCone_BottomRadiusShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoConeNative.jni_setBottomRadius(this.getHandle(), value);
	}
	
	/**
	 * 获取圆台对象的高度
	 * @return 高度
	 * @see #setHeight
	 */
	public double getHeight() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		return GeoConeNative.jni_GetHeight(this.getHandle());
	}

	/**
	 * 设置圆台对象的高度
	 * @param height 高度
	 * @see #getHeight
	 */
	public void setHeight(double height) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		if(height <= 0){
			String message = InternalResource.loadString("value", "GeoCone_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoConeNative.jni_SetHeight(this.getHandle(), height);
	}
	
	/**
	 * <p>
	 * 获取圆台的副本。
	 * </p>
	 * 
	 * <p>
	 * 克隆后对象的修改不会影响原始对象的值，释放原始对象不会影响克隆对象的值，释放克隆对象不会影响原始对象的值。
	 * </p>
	 * 
	 * @return 返回克隆出来的圆台副本。可通过{@link GeoCone#dispose()}方法释放该对象。
	 * @see GeoCone#dispose()
	 */
	@Override
	public GeoCone clone(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(message);
		}
		// Delegates to the copy constructor, which makes an independent native copy owned by the
		// new wrapper.
		return new GeoCone(this);
	}
	
	/**
	 * 释放此对象占用的资源
	 */
	@Override
	public void dispose(){
		// A wrapper whose handle it does not own throws here instead of deleting the native
		// object.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(message);
		}
		// Deleting only when the handle is nonzero makes a second dispose() do nothing.
		if (this.getHandle() != 0) {
			GeoConeNative.jni_Delete(this.getHandle());
			this.setHandle(0);
			this.clearHandle();
		}
	}
}
