/*
 * Declares the static JNI entry points that LabelMatrixImageCell forwards to; every method except
 * jni_New takes the long handle of a native image cell. The private constructor keeps the class
 * from being instantiated, and jni_Delete frees the native object that the handle names.
 */
package com.torrerio.mapping;

class LabelMatrixImageCellNative {

    private LabelMatrixImageCellNative(){

    }

    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native String jni_GetPathField(long handle);

    public static native void jni_SetPathField(long handle, java.lang.String value);

    public static native boolean jni_IsSizeFixed(long handle);

    public static native void jni_SetSizeFixed(long handle, boolean value);

    public static native double jni_GetWidth(long handle);

    public static native void jni_SetWidth(long handle, double value);

    public static native double jni_GetHeight(long handle);

    public static native void jni_SetHeight(long handle, double value);

    public static native double jni_GetAngle(long handle);

    public static native void jni_SetAngle(long handle, double value);

    public static native void jni_Delete(long handle);
}
