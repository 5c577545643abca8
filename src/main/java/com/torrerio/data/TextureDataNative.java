/*
 * Declares the static native calls that TextureData makes with its handle. The handles come from
 * jni_New or jni_New2 and are released by jni_Delete.
 */
package com.torrerio.data;

/**
 * <p>纹理的封装
 */
public class TextureDataNative {

    public static native long jni_New();

    public static native long jni_New2(long handle);

    public static native void jni_setName(long handle, String name);

    public static native void jni_Delete(long handle);

    public static native String jni_getName(long handle);

    public static native int jni_GetWidth(long handle);

    public static native int jni_GetHeight(long handle);

    /**
     * The caller passes a three-element array, and it is filled with width, height and bytes per
     * pixel.
     */
    public static native byte[] jni_GetData(long handle, int[] widthAndHeight);

    public static native void jni_SetData(long handle, int[] values, int width, int height);

    public static native boolean jni_FromFile(long handle, String filepath);
}
