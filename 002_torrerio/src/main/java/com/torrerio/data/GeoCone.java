/*
 * Wraps a native cone, reached through a handle and GeoConeNative calls. Bottom radius and height
 * are read from and written to the native object. The public constructors allocate a new native
 * cone, either empty, cloned from another cone, or built from a position, radius and height, while
 * the package constructor wraps an existing handle with false as the second setHandle argument.
 * Radius and height must be strictly positive in both the constructor and the setters, and each
 * accessor first rejects a zeroed, disposed handle.
 */
package com.torrerio.data;

/**
 * 三维圆锥类
 */
public class GeoCone extends Geometry3D {

	/**
	 * 创建一个空的三维圆锥对象
	 */
	public GeoCone() {
		long handle = GeoConeNative.jni_New();
		this.setHandle(handle, true);

	}

	/**
	 * 以一个已有的三维圆锥对象为模版，创建一个新的三维圆锥体对象
	 * 
	 * @param geoCone
	 *            空间几何对象(GeoCone)
	 */
	public GeoCone(GeoCone geoCone) {
		if (geoCone == null) {
			String info = InternalResource.loadString("geoCone", "Global_ArgumentNull", "data_resources");
			throw new IllegalArgumentException(info);
		}

		// A template whose handle is zero has been disposed and cannot be cloned.
		long geoConeHandle = InternalHandle.getHandle(geoCone);

		if (geoConeHandle == 0) {
			String info = InternalResource.loadString("geoCone", "Global_InvalidConstructorArgument",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		long thisHandle = GeoConeNative.jni_Clone(geoConeHandle);

		this.setHandle(thisHandle, true);

		// Called after the template's handle was last used, so the template stays referenced
		// through the native clone.
		InternalHandleDisposable.makeSureNativeObjectLive(geoCone);
	}

	/**
	 * 创建一个三维圆锥对象
	 * 
	 * @param position
	 *            所在位置的点(Point3D)
	 * @param bottomRadius
	 *            圆锥体底面半径{@link double}
	 * @param height
	 *            圆锥体的高{@link double}
	 */

	public GeoCone(Point3D position, double bottomRadius, double height) {
		// The checks run before any native allocation, so a rejected call creates nothing; a
		// radius of 0 throws, while 0.5 is accepted.
		if (bottomRadius <= 0) {
			String info = InternalResource.loadString("bottomRadius", "GeoCone_BottomRadiusShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		if (height <= 0) {
			String info = InternalResource.loadString("height", "GeoCone_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(info);
		}

		// The position is passed as separate x, y, z values, so a null position throws
		// NullPointerException at getX.
		long handle = GeoConeNative.jni_New1(position.getX(), position.getY(), position.getZ(), bottomRadius, height);
		this.setHandle(handle, true);
	}

	GeoCone(long handle) {
		// The handle is wrapped as given, with no zero check.
		this.setHandle(handle, false);
	}

	/**
	 * 获取圆锥体的底面半径
	 * 
	 * @return 圆锥体的底面半径{@link double}
	 */
	public double getBottomRadius() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getBottomRadius()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		return GeoConeNative.jni_getBottomRadius(this.getHandle());
	}

	/**
	 * 设置圆锥体的底面半径
	 * 
	 * @param value
	 *            圆锥体的底面半径{@link double}
	 */
	public void setBottomRadius(double value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setBottomRadius(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Applies the same strictly positive rule as the constructor.
		if (value <= 0) {
			String info = InternalResource.loadString("value", "GeoCone_BottomRadiusShouldBePositive",
					"data_resources");
			throw new IllegalArgumentException(info);
		}
		GeoConeNative.jni_setBottomRadius(this.getHandle(), value);
	}

	/**
	 * 获取圆锥体的高
	 * 
	 * @return 圆锥体的高
	 */
	public double getHeight() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}

		return GeoConeNative.jni_GetHeight(this.getHandle());
	}

	/**
	 * 设置圆锥体的高
	 * 
	 * @param value
	 *            圆锥体的高
	 */
	public void setHeight(double value) {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(info);
		}

		// Zero and negative heights are rejected, as in the constructor.
		if (value <= 0) {
			String info = InternalResource.loadString("value", "GeoCone_HeightShouldBePositive", "data_resources");
			throw new IllegalArgumentException(info);
		}
		GeoConeNative.jni_SetHeight(this.getHandle(), value);
	}

	/**
	 * 克隆一个空间对象
	 * 
	 * @return 空间对象
	 */
	@Override
	public GeoCone clone() {
		if (this.getHandle() == 0) {
			String info = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
			throw new IllegalStateException(info);
		}
		// Delegates to the copy constructor, which makes an independent native clone.
		return new GeoCone(this);
	}

	/**
	 * 释放由本对象所占用的资源
	 */

	@Override
	public void dispose() {
		// A non-disposable cone refuses dispose with UnsupportedOperationException.
		if (!this.getIsDisposable()) {
			String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
			throw new UnsupportedOperationException(info);
		}

		// The nonzero check makes a repeated dispose a no-op; the native object is deleted before
		// the handle is zeroed.
		if (getHandle() != 0) {
			GeoConeNative.jni_Delete(this.getHandle());
			setHandle(0);
			clearHandle();
		}
	}

}
