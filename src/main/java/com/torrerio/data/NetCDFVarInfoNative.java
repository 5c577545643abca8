/*
 * Declares static native calls for a NetCDF variable-info object reached through a long handle.
 * jni_New and jni_Clone return handles, every other call takes a handle as its first argument, and
 * jni_Delete is the matching release call. The calls read a variable's name, unit, long name and
 * dimension names, and read or write an X, Y and optional dimension with their index settings.
 */
package com.torrerio.data;

class NetCDFVarInfoNative {
    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native void jni_Reset(long handle);

    public static native String jni_GetName(long handle);

    public static native String jni_GetUnit(long handle);

    public static native String jni_GetLongName(long handle);

    /**
     * Returns the variable's dimension names; jni_GetDimSize takes one such name and returns that
     * dimension's size.
     */
    public static native String[] jni_GetDimension(long handle);

    public static native  String jni_GetXDimension(long handle);

    /**
     * Like every setter here, it returns the boolean the native side reports.
     */
    public static native boolean jni_SetXDimension(long handle,String xDimension);

    public static native int jni_GetXStartIndex(long handle);

    public static native boolean jni_SetXStartIndex(long handle,int xStartIndex);

    public static native int jni_GetXEndIndex(long handle);

    public static native boolean jni_SetXEndIndex(long handle,int xEndIndex);

    public static native String jni_GetYDimension(long handle);

    public static native boolean jni_SetYDimension(long handle,String yDimension);

    public static native int jni_GetYStartIndex(long handle);

    public static native boolean jni_SetYStartIndex(long handle,int yStartIndex);

    public static native int jni_GetYEndIndex(long handle);

    public static native boolean jni_SetYEndIndex(long handle,int yEndIndex);

    public static native String jni_GetOptionalDimension(long handle);

    public static native boolean jni_SetOptionalDimension(long handle,String optionalDimension);

    public static native int jni_GetOptionalDimIndex(long handle);

    public static native boolean jni_SetOptionalDimIndex(long handle,int optionalDimIndex);

    public static native int jni_GetDimSize(long handle,String dimName);

    public static native void jni_Delete(long handle);
}
