/*
 * Wraps a native sloped cylinder, a CSG entity described by a bottom radius, a top radius, a
 * height and an X/Y offset for each face. Every getter and setter first checks that the handle is
 * non-zero and then forwards to SlopedCylinderNative. All values therefore live on the native side
 * and are read fresh on each call. The public constructors and clone create native objects marked
 * disposable, while the package-private handle constructor does not. dispose deletes the native
 * object when the handle is non-zero.
 */
package com.torrerio.data;

/**
 * 斜圆台类，继承自 CSGEntity 类。
 */
public class SlopedCylinder extends CSGEntity {
    /**
     * 斜圆台构造函数
     */
    public SlopedCylinder() {
        // 传true使得对象可以销毁
        long handle = SlopedCylinderNative.jni_New();
        setHandle(handle, true);
    }

    /**
     * Passes false, unlike the public constructors, so this wrapper is not marked disposable and
     * dispose() refuses it instead of deleting a native object created elsewhere.
     */
    SlopedCylinder(long handle) {
        setHandle(handle, false);
    }

    /**
     *
     * 斜圆台拷贝构造函数
     *
     * @param slopedCylinderEntity 原斜圆台对象。
     */
    public SlopedCylinder(SlopedCylinder slopedCylinderEntity) {
        // Null sources and zero-handle sources are both rejected with IllegalArgumentException
        // before any native call.
        if (slopedCylinderEntity == null) {
            String info = InternalResource.loadString("slopedCylinderEntity", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(info);
        }
        long slopedCylinderEntityHandle = InternalHandle.getHandle(slopedCylinderEntity);
        if (slopedCylinderEntityHandle == 0) {
            String info = InternalResource.loadString("slopedCylinderEntity", "Global_InvalidConstructorArgument", "data_resources");
            throw new IllegalArgumentException(info);
        }
        // 传true使得对象可以销毁
        long handle = SlopedCylinderNative.jni_Clone(slopedCylinderEntityHandle);
        setHandle(handle, true);
        // Called after jni_Clone, so the source object stays referenced until the native copy
        // exists.
        InternalHandleDisposable.makeSureNativeObjectLive(slopedCylinderEntity);

    }

    /**
     *
     * 斜圆台构造函数
     *
     * @param dRadiusBottom 底面圆半径。
     * @param dRadiusTop    顶面圆半径。
     * @param dHeight       高度。
     * @param top_slope     顶面偏移。
     * @param bottom_slope  底面偏移。
     */
    public SlopedCylinder(double dRadiusBottom, double dRadiusTop, double dHeight, Point2D top_slope, Point2D bottom_slope) {
        // Radii and height must be strictly positive, so 0.0 is rejected as well as negative
        // values. The offsets are not checked, so a null Point2D throws NullPointerException when
        // its X is read.
        if (dRadiusBottom <= 0.0) {
            String info = InternalResource.loadString("dRadiusBottom", "GeoBox_LengthShouldBePositive", "data_resources");
            throw new IllegalArgumentException(info);
        }
        if (dRadiusTop <= 0.0) {
            String info = InternalResource.loadString("dRadiusTop", "GeoBox_WidthShouldBePositive", "data_resources");
            throw new IllegalArgumentException(info);
        }
        if (dHeight <= 0.0) {
            String info = InternalResource.loadString("dHeight", "GeoBox_HeightShouldBePositive", "data_resources");
            throw new IllegalArgumentException(info);
        }
        // The offsets go in top X, top Y, bottom X, bottom Y order to match jni_New1.
        long handle = SlopedCylinderNative.jni_New1(dRadiusBottom, dRadiusTop, dHeight, top_slope.getX(), top_slope.getY(), bottom_slope.getX(), bottom_slope.getY());
        setHandle(handle, true);
    }

    /**
     * 返回斜圆台底面半径。
     * @return 底面半径。
     */
    public double getBottomRadius() {
        long handle = this.getHandle();
        if (0 == handle) {
            String info = InternalResource.loadString("getBottomRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        return SlopedCylinderNative.jni_GetBottomRadius(this.getHandle());
    }

    /**
     * Unlike the constructor, this setter passes the value on without a positivity check, as do
     * setTopRadius and setHeight.
     */
    public void setBottomRadius(double bottomRadius) {
        long handle = this.getHandle();
        if (0 == handle) {
            String info = InternalResource.loadString("setBottomRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        SlopedCylinderNative.jni_SetBottomRadius(this.getHandle(), bottomRadius);
    }

    /**
     * 返回斜圆台顶面半径。
     * @return 顶面半径。
     */
    public double getTopRadius() {
        long handle = this.getHandle();
        if (0 == handle) {
            String info = InternalResource.loadString("getTopRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        return SlopedCylinderNative.jni_GetTopRadius(this.getHandle());
    }

    public void setTopRadius(double topRadius) {
        long handle = this.getHandle();
        if (0 == handle) {
            String info = InternalResource.loadString("setTopRadius()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        SlopedCylinderNative.jni_SetTopRadius(this.getHandle(), topRadius);
    }

    /**
     * 获取斜圆台的高度。
     *
     * @return 斜圆台的高度。
     */
    public double getHeight() {
        long handle = this.getHandle();
        if (0 == handle) {
            String info = InternalResource.loadString("getHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        return SlopedCylinderNative.jni_GetHeight(this.getHandle());
    }

    /**
     * 设置斜圆台的高度。
     *
     * @param height 待设置的斜圆台高度。
     */
    public void setHeight(double height) {
        long handle = this.getHandle();
        if (0 == handle) {
            String info = InternalResource.loadString("setHeight()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        SlopedCylinderNative.jni_SetHeight(this.getHandle(), height);
    }

    /**
     * 获取顶面的 X、Y 偏移。
     *
     * @return Point2D 的顶面偏移。
     */
    public Point2D getTopSlope() {
        long handle = this.getHandle();
        if (0 == handle) {
            String info = InternalResource.loadString("getTopSlope()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        // Two separate native reads, one per axis, are combined into a new Point2D. Changing the
        // returned point does not move the face; use setTopSlope for that.
        double dXrotCoeff = SlopedCylinderNative.jni_GetTopXOffset(this.getHandle());
        double dYrotCoeff = SlopedCylinderNative.jni_GetTopYOffset(this.getHandle());

        return new Point2D(dXrotCoeff, dYrotCoeff);
    }

    /**
     * 设置顶面的偏移。
     *
     * @param point2D 待设置的偏移。
     */
    public void setTopSlope(Point2D point2D) {
        long handle = this.getHandle();
        if (0 == handle) {
            String info = InternalResource.loadString("setTopSlope()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        // A null point throws NullPointerException before any native call.
        SlopedCylinderNative.jni_SetTopSlope(this.getHandle(), point2D.getX(), point2D.getY());
    }

    /**
     * 获取底面的 X、Y 偏移。
     *
     * @return Point2D 的底面偏移。
     */
    public Point2D getBottomSlope() {
        long handle = this.getHandle();
        if (0 == handle) {
            String info = InternalResource.loadString("getBottomSlope()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        double dXrotCoeff = SlopedCylinderNative.jni_GetBottomXOffset(this.getHandle());
        double dYrotCoeff = SlopedCylinderNative.jni_GetBottomYOffset(this.getHandle());

        return new Point2D(dXrotCoeff, dYrotCoeff);
    }

    /**
     * 设置底面的偏移。
     *
     * @param point2D 待设置的偏移。
     */
    public void setBottomSlope(Point2D point2D) {
        long handle = this.getHandle();
        if (0 == handle) {
            String info = InternalResource.loadString("setBottomSlope()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        SlopedCylinderNative.jni_SetBottomSlope(this.getHandle(), point2D.getX(), point2D.getY());
    }

    /**
     * 返回克隆的 CSG 实体。
     *
     * @return 克隆的 CSG。
     */
    @Override
    public SlopedCylinder clone() {
        // The handle is checked here, then the copy constructor clones natively, so the result
        // owns its own native object.
        long handle = this.getHandle();
        if (0 == handle) {
            String info = InternalResource.loadString("Clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }

        return new SlopedCylinder(this);
    }

    /**
     * 释放该 SlopedCylinder 对象的资源。
     */
    @Override
    public void dispose() {
        // A wrapper built from a raw handle is refused here, before anything is deleted.
        if (false == this.getIsDisposable()) {
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(info);
        }
        long handle = this.getHandle();
        // A zero handle skips the native delete; after the delete, the handle is reset through
        // setHandle(0) and clearHandle.
        if (handle != 0) {
            SlopedCylinderNative.jni_Delete(handle);
            setHandle(0);
            clearHandle();
        }
    }
}
