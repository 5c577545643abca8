/*
 * Declares the JNI entry points behind the map control. Every method is static and native, and the
 * private constructor keeps the class from being instantiated. jni_New takes the Java MapControl
 * and returns a long, and each other method takes a long as its first argument, the same type
 * jni_New hands back. Results with several parts come back through arrays that the caller
 * allocates and the native code fills.
 */
package com.torrerio.ui;

class MapControlNative {
    private MapControlNative() {
    }

    /**
     * JNI links each method to a native symbol built from the package, class and method names, so
     * renaming or moving any of them also needs a matching change on the native side.
     */
    public static native long jni_New(MapControl mapcontrol);

    public static native void jni_Delete(long paramLong);

    public static native int jni_GetAction(long paramLong);

    public static native void jni_SetAction(long paramLong, int paramInt);

    public static native boolean jni_GetHasEditableLayer(long paramLong);

    /**
     * The press and release calls take four ints after the two longs, one more than
     * jni_mouseMoved. The native code fixes what each position means, so the argument order must
     * match it exactly.
     */
    public static native void jni_mousePressed(long paramLong1, long paramLong2, int paramInt1,
                                               int paramInt2, int paramInt3, int paramInt4);

    public static native void jni_mouseReleased(long paramLong1, long paramLong2, int paramInt1,
                                                int paramInt2, int paramInt3, int paramInt4);

    public static native void jni_mouseMoved(long paramLong1, long paramLong2, int paramInt1,
                                             int paramInt2, int paramInt3);

    public static native void jni_OnSize(long paramLong1, long paramLong2);

    public static native boolean jni_EnsureVisibleGeo(long paramLong1, long paramLong2, double paramDouble);

    public static native boolean jni_EnsureVisibleRecordset(long paramLong1, long paramLong2, double paramDouble);

    /**
     * Returns nothing: the caller allocates paramArrayOfInt and reads the converted pixel values
     * from it after the call.
     */
    public static native void jni_MapToPixel(long paramLong, double paramDouble1, double paramDouble2,
                                             int[] paramArrayOfInt);

    public static native void jni_PixelToMap(long paramLong, int paramInt1, int paramInt2,
                                             double[] paramArrayOfDouble);

    public static native boolean jni_GetMarginPanEnable(long paramLong);

    public static native void jni_SetMarginPanEnable(long paramLong, boolean paramBoolean);

    public static native double jni_GetMarginPanPercent(long paramLong);

    public static native void jni_SetMarginPanPercent(long paramLong, double paramDouble);

    public static native boolean jni_GetIsMapViewBoundsLocked(long paramLong);

    public static native void jni_SetIsMapViewBoundsLocked(long paramLong, boolean paramBoolean);

    public static native void jni_GetLockedViewBounds(long paramLong, double[] paramArrayOfDouble);

    /**
     * The bounds go in as two corner points in four separate doubles, while
     * jni_GetLockedViewBounds hands them back through an array.
     */
    public static native void jni_SetLockedViewBounds(long paramLong, double point1X, double point1Y,
                                                      double point2X, double point2Y);

    public static native int jni_GetSelectMode(long paramLong);

    /**
     * This name must match its native symbol exactly, so its spelling can't change on the Java
     * side alone.
     */
    public static native void jni_SetSlectMode(long paramLong, int paramInt);

    public static native long jni_GetTrackingStyle(long paramLong);

    public static native void jni_SetTrackingStyle(long paramLong1, long paramLong2);

    public static native double jni_GetSelectionTolerance(long paramLong);

    public static native void jni_SetSelectionTolerance(long paramLong, double paramDouble);

    public static native boolean jni_GetRedoEnabled(long paramLong);

    public static native boolean jni_GetUndoEnabled(long paramLong);

    public static native boolean jni_Copy(long paramLong);

    public static native boolean jni_Cut(long paramLong);

    public static native boolean jni_Paste(long paramLong);

    public static native boolean jni_Redo(long paramLong);

    public static native boolean jni_Undo(long paramLong);

    public static native boolean jni_OnDelete(long paramLong);

    public static native long jni_GetMap(long paramLong);

    public static native int jni_GetMarginPanMode(long paramLong);

    public static native boolean jni_OnDraw(long paramLong1, long paramLong2);

    public static native void jni_Reset(long paramLong);
}
