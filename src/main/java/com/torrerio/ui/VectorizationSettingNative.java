/*
 * Declares the static native calls for a settings object that is held natively and referred to by
 * a long handle. jni_New returns the handle, the getters and setters work on that handle, and
 * jni_Clone returns a second long.
 */
package com.torrerio.ui;

class VectorizationSettingNative {
    // 构造与析构
    public static native long jni_New();

    // 属性
    public static native void jni_SetRasterLayer(long handle, long value);

    public static native void jni_SetFilter(long handle, double value);

    public static native double jni_GetFilter(long handle);

    public static native void jni_SetSmoothness(long handle, int value);

    public static native int jni_GetSmoothness(long handle);

    public static native void jni_SetColorTolerance(long handle, int value);

    public static native int jni_GetColorTolerance(long handle);

    public static native void jni_SetBackgroundColor(long handle, int value);

    public static native int jni_GetBackgroundColor(long handle);

    public static native void jni_SetAutoPan(long handle, boolean value);

    public static native boolean jni_GetAutoPan(long handle);

    // 方法
    public static native void jni_Delete(long handle);

    public static native long jni_Clone(long handle);

}
