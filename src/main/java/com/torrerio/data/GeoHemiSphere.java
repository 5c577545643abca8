/*
 * Wraps a native hemisphere geometry behind the handle it stores through Geometry3D. The default
 * constructor creates a native object with radius 1 at the origin. The copy constructor clones
 * another wrapper's native object, and the package-private constructor adopts an existing handle.
 * Each public method first rejects a zero handle, which dispose() leaves behind after deleting the
 * native object.
 */
package com.torrerio.data;

public class GeoHemiSphere extends Geometry3D {

    public GeoHemiSphere() {
        // The handle must be set before setRadius is called, because setRadius would otherwise
        // throw on a zero handle.
        super.setHandle(GeoHemiSphereNative.jni_New(), true);
        // A radius of 1 passes setRadius's check, which rejects any value of 0 or less.
        setRadius(1);
        setPosition(new Point3D(0, 0, 0));
    }

    public GeoHemiSphere(GeoHemiSphere geoHemiSphere) {

        if (geoHemiSphere == null) {
            String exceptionMsg = InternalResource.loadString("geoHemiSphere",
                    "Global_ArgumentNull",
                    "data_resources");
            /**
             * 抛出 NullPointerException 空指针异常。
             */

            throw new NullPointerException(exceptionMsg);
        }

        // A zero handle here means the source has already been disposed. That case is reported as
        // an illegal argument, not an illegal state.
        long sourceHandle = InternalHandle.getHandle(geoHemiSphere);

        if (sourceHandle == 0) {
            String exceptionMsg = InternalResource
                    .loadString(
                            "geoHemiSphere",
                            "GlobalArgument_ObjectHasBeenDisposed",
                            "data_resources");
            /**
             * 抛出 IllegalArgumentException 非法参数异常。
             */

            throw new IllegalArgumentException(exceptionMsg);
        }

        super.setHandle(GeoHemiSphereNative.jni_Clone(sourceHandle), true);
        // Referencing the source after jni_Clone keeps it reachable until the native copy has been
        // made.
        InternalHandleDisposable.makeSureNativeObjectLive(geoHemiSphere);
    }

    /**
     * This builds the default object first, then overwrites position and radius. A radius of 0 or
     * less therefore throws from setRadius only after the native object exists.
     */
    public GeoHemiSphere(Point3D cenPnt, double dRadius) {
        this();
        setPosition(cenPnt);
        setRadius(dRadius);
    }

    /**
     * Adopts an existing handle, passing false where the other constructors pass true; no zero
     * check is made here.
     */
    GeoHemiSphere(long handle) {
        super.setHandle(handle, false);
    }

    public double getRadius() {

        if (getHandle() == 0) {
            String exceptionMsg = InternalResource.loadString("getRadius()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            /**
             * 抛出 IllegalStateException：IllegalState 状态异常。
             */
            throw new IllegalStateException(exceptionMsg);
        }

        return GeoHemiSphereNative.jni_GetRadius(getHandle());
    }

    public void setRadius(double dRadius) {

        if (getHandle() == 0) {
            String exceptionMsg = InternalResource.loadString(
                    "setRadius(double value)",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            /**
             * 抛出 IllegalStateException：IllegalState 状态异常。
             */
            throw new IllegalStateException(exceptionMsg);
        }
        // Rejects zero and negative values, such as 0 or -2.5. NaN makes this comparison false, so
        // NaN is not rejected by this test.
        if (dRadius <= 0) {
            String exceptionMsg = InternalResource
                    .loadString("setRadius()",
                            "Global_ArgumentShouldMoreThanZero",
                            "data_resources");

            throw new IllegalStateException(exceptionMsg);
        }

        GeoHemiSphereNative.jni_SetRadius(getHandle(), dRadius);
    }

    @Override
    public GeoHemiSphere clone() {

        if (getHandle() == 0) {
            String exceptionMsg = InternalResource.loadString("clone()",
                    "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            /**
             * 抛出 IllegalStateException：IllegalState 状态异常。
             */
            throw new IllegalStateException(exceptionMsg);
        }

        // The handle check above means a disposed object gets IllegalStateException here, rather
        // than the copy constructor's IllegalArgumentException.
        return new GeoHemiSphere(this);
    }

    @Override
    public void dispose() {
        if (!getIsDisposable()) {
            String errorMsg = InternalResource.loadString("dispose()",
                    "Handle_UndisposableObject",
                    "data_resources");
            // <exception type="UnsupportedOperationException">不支持释放。</exception>
            throw new UnsupportedOperationException(errorMsg);
        }

        // A second dispose() on a disposable object does nothing, because the handle is already
        // zero. A non-disposable object throws on every call, even if its handle is zero.
        if (getHandle() != 0) {
            GeoHemiSphereNative.jni_Delete(getHandle());
            // Zeroing the handle makes every later call on this wrapper fail its disposed check
            // instead of passing a freed handle to native code.
            super.setHandle(0);
            super.clearHandle();
        }
    }

}
