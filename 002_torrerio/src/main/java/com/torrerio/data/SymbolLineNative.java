/*
 * Static JNI bindings for a native line symbol that holds an indexed list of items and per-index
 * decorations. jni_New and jni_Delete manage the handle. The remaining methods take that handle
 * first and read, insert, replace, remove, reorder or draw items by index.
 */
package com.torrerio.data;

/**
* @exclude 
*/
class SymbolLineNative
{
    //#region JNI

    private SymbolLineNative()
    {}

    public static native long jni_New();

    public static native void jni_Delete(long jhandle);

    public static native int jni_GetCount(long jhandle);

    /**
     * Draws using a geometry handle, while jni_Draw2 takes raw coordinates instead.
     */
    public static native boolean jni_Draw(long jhandle, long jGraphicsHandle, long jGlobalOffsetHandle, long jGeometryHandle);

    /**
     * Coordinates come as parallel X and Y arrays, with the point count passed separately as a
     * long.
     */
    public static native boolean jni_Draw2(long jhandle, long jGraphicsHandle, long jGlobalOffsetHandle, double[] jXArray, double[] jYArray, long jPointCount);

    public static native boolean jni_InternalDraw(long jhandle, long jGraphicsHandle, long jPointsHandle, long jFillStyleHandel);

    public static native long jni_Get(long jhandle, int jIndex);

    public static native boolean jni_BringForward(long jhandle, int jIndex);

    public static native boolean jni_BringToFront(long jhandle, int jIndex);

    /**
     * Returns a native handle, such as the one the package-level SymbolLineDecoration constructor
     * wraps without taking ownership.
     */
    public static native long jni_GetDecoration(long jhandle, int jIndex);

    public static native boolean jni_Insert(long jhandle, int jIndex, long jItemHandle);

    public static native boolean jni_Remove(long jhandle, int jIndex);

    /**
     * The reordering calls identify the item by index and report success as a boolean.
     */
    public static native boolean jni_SendBackward(long jhandle, int jIndex);

    public static native boolean jni_SendToBack(long jhandle, int jIndex);

    /**
     * Unlike jni_Set, this returns nothing, so a failure cannot be detected here.
     */
    public static native void jni_SetDecoration(long jhandle, int jIndex, long jItemHandle);

    /**
     * Returns an int, unlike the boolean results of the index-based calls.
     */
    public static native int jni_Add(long jhandle, long jItemHandle);

    public static native boolean jni_Set(long jhandle, int jIndex, long jItemHandle);

    //#endregion
}
