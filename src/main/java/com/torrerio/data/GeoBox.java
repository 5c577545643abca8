/*
 * Wraps a native box geometry described by a bottom-centre point, a bottom size and a height, all
 * kept in native memory behind the Geometry3D handle. The sized constructor and the size and
 * height setters reject non-positive dimensions with IllegalArgumentException before calling
 * GeoBoxNative. Every accessor rejects a disposed object (handle 0) with IllegalStateException.
 * clone delegates to the copy constructor, which asks native code for a separate copy.
 */
package com.torrerio.data;

/**
 * @class GeoBox 
 * @brief 立方体对象（体对象）
 *  \image html   "GeoBox.bmp" "GeoBox对象"
 *
 */
public class GeoBox extends Geometry3D {

	/**
	 * @brief 构造一个默认的 GeoBox 对象。
	 */
	public GeoBox() {
		
		setHandle(GeoBoxNative.jni_New(), true);
	}

	/**
	 * @brief 根据指定的 GeoBox 对象复制并克隆新对象。
	 * @param geoBox 给定的 GeoBox 对象。
	 */
	public GeoBox(GeoBox geoBox) {
		// Both a null source and a disposed source are rejected with IllegalArgumentException. No
		// native call is made in either case.
		if (geoBox == null){
			String message = InternalResource.loadString("geoBox", "Global_ArgumentNull","data_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(geoBox);
		if (handle == 0) {
			String message = InternalResource.loadString("geoBox", "Global_InvalidConstructorArgument","data_resources");
			throw new IllegalArgumentException(message);
		}
		setHandle(GeoBoxNative.jni_Clone(handle), true);
		InternalHandleDisposable.makeSureNativeObjectLive(geoBox);
	}

	/**
	 * @brief 根据指定的底面中心点坐标、底面矩形尺寸、立方体高度构造立方体对象。
	 * @param position 立方体的底面中心点的坐标。
	 * @param bottomSize 立方体的底面尺寸。
	 * @param height 立方体的高度。
	 */
	public GeoBox(Point3D position, Size2D bottomSize, double height)
	{
		// Each dimension must be strictly greater than zero. A bottom of 0 by 5 fails on this
		// first check, and a height of -1 fails on the third. position is not checked.
		if (bottomSize.getWidth() <= 0)
		{
			String message = InternalResource.loadString("length","GeoBox_LengthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (bottomSize.getHeight() <=0 )
		{
			String message = InternalResource.loadString("width","GeoBox_WidthShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		if (height <=0 )
		{
			String message = InternalResource.loadString("height","GeoBox_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(message);
		}
		// Arguments reach jni_New1 in this order: x, y, z, bottom width, bottom height, box
		// height.
		setHandle(GeoBoxNative.jni_New1(position.getX(),position.getY(),position.getZ(), bottomSize.getWidth(),bottomSize.getHeight(), height), true);
	}
	
	/**
	 * @param handle GeoBox的指针
	 */
	 GeoBox(long handle) {
		// Wraps an existing native handle and passes false with it, where the public constructors
		// pass true.
		setHandle(handle, false);
	}
	
	/**
	 * @brief 获取立方体底面中心点的坐标。
	 * @return 立方体底面中心点的坐标。
	 */
	public Point3D getCenter() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getCenter()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// The caller allocates the three-element array, the native call fills it, and it is read
		// back as x, y, z.
		double centerPoint[]  = new double[3];
		GeoBoxNative.jni_GetCenter(getHandle(),centerPoint);
		
		return new Point3D(centerPoint[0],centerPoint[1],centerPoint[2]);
	}

	 
	/**
	 * @brief 获取立方体的高度。
	 * @return double 类型的立方体的高度。
	 */
	 public double getHeight() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoBoxNative.jni_GetHeight(getHandle());
	}

	/**
	 * @brief 设置立方体的高度。
	 * @param value 设置的高度。
	 * @exception IllegalStateException 方法调用时对象已经通过 Dispose 方法来显式释放。
	 */
	 public void setHeight(double value) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Zero counts as invalid, just as in the sized constructor.
		if(value <=0){
			String message = InternalResource.loadString("value", "GeoBox_HeightShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoBoxNative.jni_SetHeight(getHandle(), value);
	}

	/**
	 * @brief 获取立方体的底面尺寸。
	 * @return 立方体的底面尺寸。
	 */
	 public Size2D getBottomSize() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("getBottomSize()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Native code returns the width at index 0 and the height at index 1, the same order
		// setBottomSize sends them.
		double[] size = GeoBoxNative.jni_getBottomSize(getHandle());
		return new Size2D(size[0],size[1]);
	}

	/**
	 * @brief 设置立方体的底面尺寸。
	 * @param value 设置的立方体的底面尺寸。
	 * @exception IllegalStateException 方法调用时对象已经通过 Dispose 方法来显式释放。
	 */
	 public void setBottomSize(Size2D value) {
		if(getHandle() == 0){
			String message = InternalResource.loadString("SetLength(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Both sides must be strictly positive. Size2D(3, 0) passes the first check and fails the
		// second.
		if(value.getWidth() <=0){
			String message = InternalResource.loadString("value", "GeoBox_WidthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if(value.getHeight() <=0){
			String message = InternalResource.loadString("value", "GeoBox_LengthShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoBoxNative.jni_setBottomSize(getHandle(),value.getWidth(),value.getHeight());
	}
	/**
	 * @brief 根据该 GeoBox 对象复制一个新的几何对象。
	 * @return 新的立方体对象。
	 */
	@Override
	public GeoBox clone() {
		if(getHandle() == 0){
			String message = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoBox(this);
	}
	
	/**
	 * 释放对象所占有的资源。
	 */
	@Override
	public void dispose(){
		if (!getIsDisposable()){
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
		
		// The native object is deleted once and the handle is zeroed, so repeated dispose calls do
		// nothing and later accessors throw IllegalStateException.
		if (getHandle() != 0) {
			GeoBoxNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}
}
