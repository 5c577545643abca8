/*
 * Declares the static native entry points that Cylinder calls. The three creation functions return
 * a native handle as a long, and every other function takes that handle as its first argument to
 * read, set or delete the cylinder.
 */
package com.torrerio.data;

public class CylinderNative {
    public native static long jni_New();
    public native static long jni_Clone(long handle);
    public native static long jni_New1(double dTopRadius, double dBottomRadius, double dHeight);
    public native static double jni_GetTopRadius(long handle);
    public native static void jni_SetTopRadius(long handle, double value);
    public native static double jni_GetBottomRadius(long handle);
    public native static void jni_SetBottomRadius(long handle, double value);
    public native static double jni_GetHeight(long handle);
    public native static void jni_SetHeight(long handle, double value);
    public native static void jni_Delete(long handle);
}
