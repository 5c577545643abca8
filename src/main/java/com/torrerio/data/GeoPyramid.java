/*
 * Wraps a native pyramid object behind a long handle. Each constructor either creates a handle or
 * adopts one. Every accessor first rejects a zero handle with IllegalStateException and then
 * delegates to a GeoPyramidNative call, and dispose deletes the native object and zeroes the
 * handle. The base size and the height are checked as strictly positive in Java before they reach
 * native code. The copy constructor and clone both go through jni_Clone and wrap the handle it
 * returns.
 */
package com.torrerio.data;

/**
 * <p>
 * 表示三维场景中的角锥体。
 * </p>
 * 
 */
public class GeoPyramid extends Geometry3D {

    /**
     * <p>
     * 构造一个角锥体。
     * 
     */
    public GeoPyramid() {
        super();

        // jni_New takes no dimensions, so the starting size comes from native code. The flag is
        // true in every public constructor and false only in the package-private one that adopts
        // an existing handle.
        setHandle(GeoPyramidNative.jni_New(), true);
    }

    /**
     * 以指定的角锥体构造一个新的角锥体
     * 
     * param geoPyramid
     *            三维的要进行克隆的角锥体
     */
    public GeoPyramid(GeoPyramid geoPyramid) {
        super();

        // A null source fails with NullPointerException, while a source whose handle is already
        // zero fails with IllegalArgumentException instead.
        if (null == geoPyramid) {
            String message = InternalResource.loadString(
                    "geoPyramid", //$NON-NLS-1$
                    "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(message);
        }

        long handle = InternalHandleDisposable.getHandle(geoPyramid);
        if (0 == handle) {
            String message = InternalResource.loadString(
                    "geoPyramid", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // jni_Clone returns a handle to the copy, and it is registered with the same true flag as
        // in the default constructor.
        long cloneHandle = GeoPyramidNative.jni_Clone(handle);

        this.setHandle(cloneHandle, true);
        // Using the source after the native call keeps it reachable until the clone has finished,
        // so it cannot be collected mid-copy.
        InternalHandleDisposable.makeSureNativeObjectLive(geoPyramid);
    }

    /**
     * <p>
     * 以角锥底面的几何中心点坐标、角锥底面大小及高度构造一个三维角锥体实例。
     * 
     * 
     * param center
     *            角锥底面的几何中心点坐标。
     * param bottomSize
     *            角锥底面大小。长（X轴的尺寸）和宽（Y轴的尺寸）必须大于零。
     * param height
     *            角锥Z值方向的高度。必须大于零。
     */
    public GeoPyramid(Point3D center, Size2D bottomSize, double height) {
        super();

        // A null center or bottomSize throws NullPointerException here, before any range check
        // runs.
        double x = center.getX();
        double y = center.getY();
        double z = center.getZ();
        double bottomSizeHeight = bottomSize.getHeight();
        double bottomSizeWidth = bottomSize.getWidth();

        // Checks run base width, then base height, then pyramid height, so with width 0 and height
        // -1 the message names bottomSize.getWidth(). Zero is rejected as well as negatives.
        if (bottomSizeWidth <= 0.0) {
            String message = InternalResource.loadString(
                    "bottomSize.getWidth()", //$NON-NLS-1$
                    "Global_ArgumentShouldMoreThanZero", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (bottomSizeHeight <= 0.0) {
            String message = InternalResource.loadString(
                    "bottomSize.getHeight()", //$NON-NLS-1$
                    "Global_ArgumentShouldMoreThanZero", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (height <= 0.0) {
            String message = InternalResource.loadString(
                    "height", //$NON-NLS-1$
                    "Global_ArgumentShouldMoreThanZero", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Example: center (1, 2, 0), a Size2D of width 2 and height 3, and height 5 become
        // jni_New2(1, 2, 0, 2, 3, 5); base width always precedes base height in the argument list.
        long handle = GeoPyramidNative.jni_New2(x, y, z, bottomSizeWidth, bottomSizeHeight, height);
        this.setHandle(handle, true);
    }

    /**
     * <p>
     * 内部使用的初始化对象方法
     * 
     * 
     */
    GeoPyramid(long handle) {
        super();

        // Adopts a handle supplied by package code without any zero check, and registers it with
        // false, unlike the public constructors.
        setHandle(handle, false);
    }

    /**
     * <p>
     * 获取角锥底面大小。
     * 
     * 
     * returns 三维角锥体底面大小。
     */
    public Size2D getBottomSize() {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "getBottomSize()", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        Size2D bottomSize = new Size2D();
        // The native call fills this two-element array with width at index 0 and height at index
        // 1, and the values are copied into a new Size2D for the caller.
        double[] size = new double[2];
        GeoPyramidNative.jni_GetBottomSize(this.getHandle(), size);
        bottomSize.setWidth(size[0]);
        bottomSize.setHeight(size[1]);
        return bottomSize;
    }

    /**
     * <p>
     * 设置角锥底面大小。可指定底面长、宽。底面的大小不可以为 0 或负数。
     * 
     * 
     * param value
     *            三维角锥体底面大小。
     */
    public void setBottomSize(Size2D value) {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "setBottomSize(Size2D value)", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Both dimensions are checked before the native setter runs, so a rejected value leaves
        // the stored size unchanged; width is checked first.
        double bottomSizeWidth = value.getWidth();
        if (bottomSizeWidth <= 0.0) {
            String message = InternalResource.loadString(
                    "value.getWidth()", //$NON-NLS-1$
                    "Global_ArgumentShouldMoreThanZero", "data_resources");
            throw new IllegalArgumentException(message);
        }
        double bottomSizeHeight = value.getHeight();
        if (bottomSizeHeight <= 0.0) {
            String message = InternalResource.loadString(
                    "value.getHeight()", //$NON-NLS-1$
                    "Global_ArgumentShouldMoreThanZero", "data_resources");
            throw new IllegalArgumentException(message);
        }
        GeoPyramidNative.jni_SetBottomSize(this.getHandle(), bottomSizeWidth, bottomSizeHeight);
    }

    /**
     * <p>
     * 获取角锥的高度。
     * 
     * 
     * returns 三维角锥体的高度。
     */
    public double getHeight() {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "getHeight()", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        return GeoPyramidNative.jni_GetHeight(this.getHandle());
    }

    /**
     * <p>
     * 设置角锥的高度。高度不可以为 0 或负数。
     * 
     * 
     * param value
     *            三维角锥体的高度。
     */
    public void setHeight(double value) {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "setHeight(double value)", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Unlike the constructor, a non-positive height here reports the
        // GeoPyramid_HeightShouldPositive message key.
        if (value <= 0.0) {
            String message = InternalResource.loadString(
                    "value", //$NON-NLS-1$
                    "GeoPyramid_HeightShouldPositive", "data_resources");
            throw new IllegalArgumentException(message);
        }
        GeoPyramidNative.jni_SetHeight(this.getHandle(), value);
    }

    /**
     * <p>
     * 复制此几何类。返回的是此对象的深拷贝。
     * 
     * 
     * returns 三维角锥体的复制对象。
     */
    public GeoPyramid clone() {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "clone()", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // Delegates to the copy constructor, which repeats the handle check and calls jni_Clone.
        return new GeoPyramid(this);
    }

    /**
     * <p>
     * 释放此对象所占用的资源。
     * 
     */
    public void dispose() {
        // A disposable pyramid with a nonzero handle is deleted once and its handle set to 0, so a
        // second dispose does nothing. A non-disposable pyramid throws on every call, even when
        // its handle is zero.
        if (this.getIsDisposable()) {
            long handle = getHandle();
            if (handle != 0) {
                GeoPyramidNative.jni_Delete(handle);
                this.setHandle(0);

                // 清除在构造函数中加入的对象。
                this.clearHandle();
            }
        } else {
            String message = InternalResource.loadString("dispose()", //$NON-NLS-1$
                    "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        return;
    }

    /**
     * Overrides only to delegate to the base implementation, which dispose calls after zeroing the
     * handle.
     */
    @Override
    protected void clearHandle() {
        super.clearHandle();
    }
}
