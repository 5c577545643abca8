/*
 * Declares the static JNI entry points behind LabelMatrixSymbolCell: creating, cloning and
 * deleting a native symbol cell, reading and writing its string field, and getting or setting its
 * style by handle.
 */
package com.torrerio.mapping;

class LabelMatrixSymbolCellNative {

    private LabelMatrixSymbolCellNative(){

    }

    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native String jni_GetPathField(long handle);

    public static native void jni_SetPathField(long handle, java.lang.String value);

    public static native long jni_GetStyle(long handle);

    public static native void jni_SetStyle(long handle, long value);

    public static native void jni_Delete(long handle);
}
