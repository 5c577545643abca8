/*
 * Wraps a native rectangular ring behind a long handle held by the Geometry3D base. The ring is
 * described by a centre, an X length, a Y width, a pipe radius and a corner radius. Constructors
 * create or copy the native object through GeoRectangularRingNative. Every getter and setter first
 * rejects a zero handle with IllegalStateException and then forwards to the matching native call.
 * Dispose deletes the native object and zeroes the handle. The setters and the five-argument
 * constructor hand their values to native code unchanged, with no range checks in Java.
 */
package com.torrerio.data;

/**
 * <p>
 * 矩形环对象。
 * </p>
 * 
 */
public class GeoRectangularRing extends Geometry3D {

    /**
     * <p>
     * 构造一个矩形圆环对象
     * </p>
     */
    public GeoRectangularRing() {
        super();
        // jni_New1 takes no dimensions, so the ring's initial size comes from native code.
        long handle = GeoRectangularRingNative.jni_New1();
        this.setHandle(handle, true);
    }

    /**
     * <p>
     * 复制构造矩形圆环对象。
     * </p>
     * 
     * @param geoRectangularRing
     *            要复制的矩形圆环对象
     */
    public GeoRectangularRing(GeoRectangularRing geoRectangularRing) {
        super();

        // A null source is reported with IllegalArgumentException here, not NullPointerException,
        // and a zero source handle uses the GlobalArgument_ObjectHasBeenDisposed key.
        if (geoRectangularRing == null) {
            String message = InternalResource.loadString(
                    "GeoRectangularRing", //$NON-NLS-1$
                    "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (geoRectangularRing.getHandle() == 0) {
            String message = InternalResource.loadString(
                    "GeoRectangularRing", //$NON-NLS-1$
                    "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The native clone receives a new native object as the destination and its returned
        // handle is ignored.
        this.setHandle(GeoRectangularRingNative.jni_New1(), true);
        // The argument order is source handle first, destination second; swapping them would copy
        // this freshly created ring over the source.
        GeoRectangularRingNative.jni_Clone(geoRectangularRing.getHandle(), this.getHandle());

        // Referencing the source after the native copy keeps it reachable until jni_Clone has
        // returned.
        InternalHandleDisposable.makeSureNativeObjectLive(geoRectangularRing);
    }

    /**
     * <p>
     * 根据矩形圆环的中心点坐标、长、宽、管半径、转角半径构造矩形圆环。
     * </p>
     * 
     * @param center
     *            矩形圆环中心点坐标
     * @param length
     *            矩形圆环 X 方向长度
     * @param width
     *            矩形圆环 Y 方向长度
     * @param pipeRadius
     *            圆管半径
     * @param chamferRadius
     *            拐角半径
     */
    public GeoRectangularRing(Point3D center, double length, double width, double pipeRadius, double chamferRadius) {
        super();

        // The centre is packed as {x, y, z}, the same layout getCenter reads back. A null center
        // throws NullPointerException here before any native call. Length, width and radii are not
        // checked, so zero or negative values reach jni_New3 as given.
        double[] centerCoords = new double[] { center.getX(), center.getY(), center.getZ() };
        long handle = GeoRectangularRingNative.jni_New3(centerCoords, length, width, pipeRadius, chamferRadius);
        this.setHandle(handle, true);
    }

    /**
     * <p>
     * 复制此几何类。返回的是此对象的深拷贝。
     * </p>
     * 
     * @return 返回复制得到的矩形圆环对象。
     */
    public GeoRectangularRing clone() {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "clone()", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Delegates to the copy constructor, which checks the handle again and copies via jni_New1
        // followed by jni_Clone.
        return new GeoRectangularRing(this);
    }

    /**
     * <p>
     * 释放此对象所占用的资源。
     * </p>
     */
    public void dispose() {
        // Like GeoPyramid.dispose, deletion happens only for a disposable object with a nonzero
        // handle, so repeated calls do nothing. A non-disposable object throws every time.
        if (this.getIsDisposable()) {
            long handle = getHandle();
            if (handle != 0) {
                GeoRectangularRingNative.jni_Delete(handle);
                this.setHandle(0);

                // 清除在构造函数中加入的对象。
                this.clearHandle();
            }
        } else {
            String message = InternalResource.loadString(
                    "GeoRectangularRing", //$NON-NLS-1$
                    "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * <p>
     * 获取矩形圆环 X 轴方向长度。
     * </p>
     * 
     * @return 矩形圆环 X 轴方向长度 。
     */
    public double getLength() {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "getLength", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Each call reads the current native value; nothing is cached in Java, so changes made
        // through the setters show up at once.
        return GeoRectangularRingNative.jni_GetLength(this.getHandle());
    }

    /**
     * <p>
     * 设置矩形圆环 X 轴方向长度。
     * </p>
     * 
     * @param value
     *            矩形圆环 X 轴方向长度。
     */
    public void setLength(double value) {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "setLength", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // The value goes to native code as given; unlike the GeoPyramid setters, no positivity
        // check is made. The same holds for the width, pipe radius and corner radius setters
        // below.
        GeoRectangularRingNative.jni_SetLength(this.getHandle(), value);

    }

    /**
     * <p>
     * 获取矩形圆环 Y 轴方向长度。
     * </p>
     * 
     * @return 矩形圆环 Y 轴方向长度。
     */
    public double getWidth() {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "getWidth", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoRectangularRingNative.jni_GetWidth(this.getHandle());
    }

    /**
     * <p>
     * 设置矩形圆环 Y 轴方向长度。
     * </p>
     * 
     * @param value
     *            矩形圆环 Y 轴方向长度。
     */
    public void setWidth(double value) {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "setWidth", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        GeoRectangularRingNative.jni_SetWidth(this.getHandle(), value);

    }

    /**
     * <p>
     * 获取矩形圆环圆管半径。
     * </p>
     * 
     * @return 矩形圆环圆管半径 。
     */
    public double getPipeRadius() {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "getPipeRadius", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoRectangularRingNative.jni_GetPipeRadius(this.getHandle());
    }

    /**
     * <p>
     * 设置矩形圆环圆管半径。
     * </p>
     * 
     * @param value
     *            矩形圆环圆管半径。
     */
    public void setPipeRadius(double value) {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "setPipeRadius", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        GeoRectangularRingNative.jni_SetPipeRadius(this.getHandle(), value);

    }

    /**
     * <p>
     * 获取矩形圆环拐角半径。
     * </p>
     * 
     * @return 矩形圆环拐角半径。
     */
    public double getChamferRadius() {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "getChamferRadius", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return GeoRectangularRingNative.jni_GetChamferRadius(this.getHandle());
    }

    /**
     * <p>
     * 设置矩形圆环拐角半径。
     * </p>
     * 
     * @param value
     *            矩形圆环拐角半径。
     */
    public void setChamferRadius(double value) {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "setChamferRadius", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        GeoRectangularRingNative.jni_SetChamferRadius(this.getHandle(), value);

    }

    /**
     * <p>
     * 获取矩形圆环的中心点坐标。
     * </p>
     * 
     * @return 返回矩形圆环的中心点坐标；无法获取时返回 null。
     */
    public Point3D getCenter() {
        if (0 == this.getHandle()) {
            String message = InternalResource.loadString(
                    "getCenter", //$NON-NLS-1$
                    "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        Point3D center = null;

        // A null result or an array whose length is not exactly three makes this method return
        // null instead of a point, so callers must check for null.
        double[] centerCoords = GeoRectangularRingNative.jni_GetCenter(this.getHandle());
        if (centerCoords != null && centerCoords.length == 3) {
            center = new Point3D(centerCoords[0], centerCoords[1], centerCoords[2]);
        }
        return center;
    }

}
