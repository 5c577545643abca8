/*
 * Native entry points for BendingCylinder. They create the native object (by default, from radius,
 * angle and length, or by cloning a handle), get and set each parameter, and delete the object.
 */
package com.torrerio.data;

public class BendingCylindricalNative {

    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native long jni_New1(double radius, double angle, double length);

    public static native double jni_GetLength(long handle);

    public static native void jni_SetLength(long handle, double value);

    public static native double jni_GetRadius(long handle);

    public static native void jni_SetRadius(long handle, double value);

    public static native double jni_GetAngle(long handle);

    public static native void jni_SetAngle(long handle, double value);

    public static native void jni_Delete(long handle);
}
