/*
 * Static JNI bindings for a single decoration object. jni_New takes no arguments, and each other
 * method takes the native handle as its first argument.
 */
package com.torrerio.data;

/**
* @exclude 
*/
public class SymbolLineDecorationNative
{
    //#region JNI
    private SymbolLineDecorationNative()
    {}

    /**
     * Returns a new native handle that the caller must release with jni_Delete.
     * SymbolLineDecoration marks such handles as owned.
     */
    public static native long jni_New();

    public static native void jni_Delete(long jhandle);
    public static native int jni_GetHeight(long jhandle);
    public static native void jni_SetHeight(long jhandle, int jHeight);
    public static native int jni_GetMarkerID(long jhandle);
    public static native void jni_SetMarkerID(long jhandle, int jMarkerID);
    public static native int jni_GetRotation(long jhandle);
    public static native void jni_SetRotation(long jhandle, int jRotation);
    public static native int jni_GetWidth(long jhandle);
    public static native void jni_SetWidth(long jhandle, int jWidth);

    //#endregion
}
