/*
 * Wraps a native square-based pyramid through a long handle and forwards each getter and setter to
 * GeoPyramidNative. The public constructors create or clone a native object and register its
 * handle with true, while the package constructor wraps an existing handle with false. Every
 * operation first rejects a zero handle, and the setters reject non-positive sizes before native
 * code is called. dispose frees the native object and zeroes the handle, so later calls fail their
 * zero-handle checks.
 */
package com.torrerio.data;

/**
 * @ClassName GeoPyramid
 * 
 *            3 维空间的四棱锥。
 * 
 */
public class GeoPyramid extends Geometry3D {
	/**
	 * 默认构造函数
	 */
	public GeoPyramid() {
		long handle = 0;
		handle = GeoPyramidNative.jni_New();
		this.setHandle(handle, true);
	}
	
	/**
	 * 复制构造函数
	 * 
	 * @param geoPyramid 需要复制的四棱锥。
	 */
	public GeoPyramid(GeoPyramid geoPyramid) {
		
		if (geoPyramid == null) {
			String message = InternalResource.loadString("geoPyramid", "Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		
		// The source handle is read through InternalHandleDisposable, and a zero handle is
		// rejected as disposed before jni_Clone can receive it.
		long geoPyramidHandle = InternalHandleDisposable.getHandle(geoPyramid);

		if (geoPyramidHandle == 0) {
			String message = InternalResource.loadString("geoPyramid", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = 0;
		handle = GeoPyramidNative.jni_Clone(geoPyramidHandle);
		this.setHandle(handle, true);
		// geoPyramid is referenced after jni_Clone, so the source wrapper stays reachable while
		// the native copy is made.
		InternalHandleDisposable.makeSureNativeObjectLive(geoPyramid);
	}


	/**
	 * 构造函数。
	 *  
	 * @param position 四棱锥底部中心点的三维坐标。
	 * @param bottomSize 底面大小。
	 * @param height 四棱锥的高。
	 */
	public GeoPyramid(Point3D position, Size2D bottomSize, double height) {
		double x = position.getX();
		double y = position.getY();
		double z = position.getZ();
		// height2 holds the Size2D width and width holds its height, and jni_New2 receives them in
		// width, height order: a 4 by 3 base arrives as 4, 3. A null position or bottomSize throws
		// NullPointerException before any check runs.
		double width = bottomSize.getHeight();
		double height2 = bottomSize.getWidth();
		
		// All three values must be above zero. A zero or negative value throws before jni_New2
		// runs, so no native object is allocated.
		if (height2 <= 0) {
			String message = InternalResource.loadString("bottomSize.getWidth()", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (width <= 0) {
			String message = InternalResource.loadString("bottomSize.getHeight()", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		if (height <= 0) {
			String message = InternalResource.loadString("height", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		long handle = 0;
		handle = GeoPyramidNative.jni_New2(x, y, z, height2, width, height);
		this.setHandle(handle, true);
	}

	/**
	 * Wraps an existing native handle without creating one, and registers it with false, unlike
	 * the public constructors.
	 */
	GeoPyramid(long handle) {
		this.setHandle(handle, false);
	}

	/**
	 * 底面大小指的是四棱锥底面矩形的长和宽。
	 * 
	 * @return 四棱锥底面的大小，坐标类型为 Size2D 。
	 * @throws IllegalStateException 当实例状态被破坏后，不能进行此操作。
	 */
	public Size2D getBottomSize() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBottomSize()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		// Native code fills sz, with index 0 as the width and index 1 as the height. Each call
		// builds a new Size2D, so use setBottomSize to change the base.
		double[] sz = new double[2];
		Size2D bottomSize = null;
		GeoPyramidNative.jni_GetBottomSize(this.getHandle(),sz);
		bottomSize = new Size2D();
		bottomSize.setWidth(sz[0]);
		bottomSize.setHeight(sz[1]);
		return bottomSize;
	}

	/**
	 * 不能将底面大小设置小于等于0 。
	 * 
	 * @param value 四棱锥底面的大小，坐标类型为 Size2D 。
	 * @throws IllegalStateException 当实例状态被破坏后，不能进行此操作。
	 * @throws IllegalArgumentException 当底面大小小于等于0时，抛出此异常。
	 */
	public void setBottomSize(Size2D value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setBottomSize(Size2D value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// A null value throws NullPointerException here. The width is checked before the height,
		// so a 0 by 0 value reports the width.
		double width = value.getWidth();
		if (width <= 0) {
			String message = InternalResource.loadString("value.getWidth()", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		double height = value.getHeight();
		if (height<=0) {
			String message = InternalResource.loadString("value.getHeight()", "Global_ArgumentShouldMoreThanZero",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoPyramidNative.jni_SetBottomSize(this.getHandle(), width, height);
	}

	/**
	 * 四棱锥的高。
	 * 
	 * @return 四棱锥的高。
	 * @throws IllegalStateException 当实例状态被破坏后，不能进行此操作。
	 */
	public double getHeight() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoPyramidNative.jni_GetHeight(this.getHandle());
	}

	/**
	 * 设置四棱锥的高
	 * 不能将高设置小于等于 0 。
	 * @param value 四棱锥的高。
	 */
	public void setHeight(double value) {
	
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setHeight(double value)", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Zero counts as invalid: 0.0 or -1.5 throws, and the native height is left unchanged.
		if (value <= 0) {
			String message = InternalResource.loadString("value", "GeoPyramid_HeightShouldPositive",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		GeoPyramidNative.jni_SetHeight(this.getHandle(), value);
	}
	
	@Override
	public GeoPyramid clone() {
		// Checked here as well, so a disposed pyramid raises IllegalStateException instead of the
		// IllegalArgumentException the copy constructor throws.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return new GeoPyramid(this);
	}

	@Override
	public void dispose() {
		// An undisposable wrapper throws even if its handle is already zero. A disposable one with
		// a zero handle returns quietly, so calling dispose twice does nothing the second time.
		if (this.getIsDisposable()) {
			if (this.getHandle() != 0) {
				GeoPyramidNative.jni_Delete(this.getHandle());
				// Zeroing the handle after jni_Delete makes later calls fail the zero-handle
				// checks instead of passing a deleted handle to native code.
				this.setHandle(0);
				this.clearHandle();
			}
		} else {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}
	}
	
	@Override
	protected void clearHandle() {
		// Only delegates to Geometry3D; dispose calls it after the handle has been zeroed.
		super.clearHandle();
	}

}
