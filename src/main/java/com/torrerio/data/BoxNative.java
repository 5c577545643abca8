/*
 * Native entry points for Box. They create the native box (by default, from length, width and
 * height, or by cloning a handle), get and set each dimension, and delete the box.
 */
package com.torrerio.data;

public class BoxNative {

    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native long jni_New1(double length, double width, double height);

    public static native double jni_GetLength(long handle);

    public static native void jni_SetLength(long handle, double value);

    public static native double jni_GetWidth(long handle);

    public static native void jni_SetWidth(long handle, double value);

    public static native double jni_GetHeight(long handle);

    public static native void jni_SetHeight(long handle, double value);

    public static native void jni_Delete(long handle);
}
