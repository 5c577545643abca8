/*
 * Declares static JNI entry points for a native label matrix addressed by a long handle, with its
 * cells indexed by x and y. A cell can be filled from an image cell, symbol cell or theme label
 * handle, emptied, or read back as a handle along with its type code. The matrix itself can be
 * resized, cloned, cleared and deleted.
 */
package com.torrerio.mapping;

class LabelMatrixNative {

    private LabelMatrixNative() {

    }

    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native void jni_SetSize(long handle, int x, int y);

    public static native int jni_GetColumnCount(long handle);

    public static native int jni_GetRowCount(long handle);

    public static native long jni_SetLabelMatrixImageCell(long handle, int x, int y, long imageCellHandle);

    public static native long jni_SetLabelMatrixSymbolCell(long handle, int x, int y, long symbolCellHandle);

    public static native long jni_SetThemeLabel(long handle, int x, int y, long themeLabelHandle);

    public static native void jni_SetLabelNull(long handle, int x, int y);

    public static native long jni_GetLabel(long handle, int x, int y);

    public static native int jni_GetThemeLabelType(long handle, int x, int y);

    public static native void jni_Delete(long handle);

    public static native void jni_Clear(long handle);
}
