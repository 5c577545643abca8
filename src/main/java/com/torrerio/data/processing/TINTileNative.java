/*
 * Declares the static JNI calls behind TINTile. Every call except jni_New takes a tile handle,
 * apart from jni_Close, which TINTile calls with the grid handle that jni_SetImageGrid returns.
 */
package com.torrerio.data.processing;

/**
 * <p>Title: TINTileNative.java</p>
 */
public class TINTileNative {
    public static native long  jni_New(int row, int col, int level);

    public static native void  jni_Delete(long handle);

    public static native void  jni_Close(long handle);

    public static native boolean jni_IsValid(long handle);

    public static native int jni_GetRow(long handle);

    public static native void jni_SetRow(long handle, int value);

    public static native int jni_GetCol(long handle);

    public static native void jni_SetCol(long handle, int value);

    public static native int jni_GetLevel(long handle);

    public static native void jni_SetLevel(long handle, int value);

    public static native boolean jni_Load(long handle, byte[] stream);

    public static native byte[] jni_Save(long handle);

    /**
     * TINTile reads the first four entries of this array as the tile's bounds.
     */
    public static native double[] jni_GetBounds(long handle);

    public static native long jni_SetImageGrid(long handle, int rows, int columns, double xmin, double ymin, double xmax, double ymax, double[] grid);
}
