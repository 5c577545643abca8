/*
 * Declares the static native entry points behind SlopedCylinder. Each getter and setter takes a
 * handle returned by jni_New, jni_New1 or jni_Clone, and jni_Delete is called from dispose. No
 * state is kept on the Java side.
 */
package com.torrerio.data;

public class SlopedCylinderNative {
    public static native long jni_New();

    public static native long jni_Clone(long handle);

    /**
     * Offsets arrive as top X, top Y, then bottom X, bottom Y, the order SlopedCylinder's
     * parameter constructor passes them.
     */
    public static native long jni_New1(double dRadiusBottom, double dRadiusTop, double dHeight, double dXrotCoeffTop,
                                       double dYrotCoeffTop, double dXrotCoeffBottom, double dYrotCoeffBottom);

    public static native double jni_GetBottomRadius(long handle);

    public static native void jni_SetBottomRadius(long handle, double dRadiusBottom);

    public static native double jni_GetTopRadius(long handle);

    public static native void jni_SetTopRadius(long handle, double dRadiusTop);

    public static native double jni_GetHeight(long handle);

    public static native void jni_SetHeight(long handle, double dHeight);

    public static native double jni_GetTopXOffset(long handle);

    public static native double jni_GetTopYOffset(long handle);

    public static native void jni_SetTopSlope(long handle, double dXOffset, double dYOffset);

    public static native double jni_GetBottomXOffset(long handle);

    public static native double jni_GetBottomYOffset(long handle);

    public static native void jni_SetBottomSlope(long handle, double dXOffset, double dYOffset);

    public static native void jni_Delete(long handlePEntity);
}
