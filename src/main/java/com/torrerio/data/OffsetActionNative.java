/*
 * Static native calls for an offset with X, Y and Z components, reached through a long handle:
 * three constructors return handles, jni_Delete releases one, and a getter and setter exist for
 * each component.
 */
package com.torrerio.data;

class OffsetActionNative {

    /**
     * The private constructor stops the class from being instantiated.
     */
    private OffsetActionNative() {

    }

    public static native long jni_New1();

    public static native long jni_New2(double offsetX, double offsetY);

    public static native long jni_New3(double offsetX, double offsetY, double offsetZ);

    public static native void jni_Delete(long handle);

    public static native void jni_SetOffsetX(long handle, double value);

    public static native double jni_GetOffsetX(long handle);

    public static native void jni_SetOffsetY(long handle, double value);

    public static native double jni_GetOffsetY(long handle);

    public static native void jni_SetOffsetZ(long handle, double value);

    public static native double jni_GetOffsetZ(long handle);
}
