/*
 * Declares the native entry points for a range thematic object, addressed by a long handle that
 * jni_New, jni_Clone or jni_MakeDefault returns. The private constructor and all-static members
 * make the class a pure call table. ThemeRangeItem uses the indexed accessors. Captions, styles
 * and visibility are indexed by item, while values form a boundary list in which item i spans
 * value i to value i + 1.
 */
package com.torrerio.mapping;

class ThemeRangeNative {

    private ThemeRangeNative() {
    }

    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native long jni_Clone(long handle);

    public static native int jni_GetCount(long handle);

    public static native String jni_GetRangeExpression(long handle);

    public static native void jni_SetRangeExpression(long handle, String rangeExpression);

    public static native boolean jni_AddToTail(long handle, String caption, boolean visible, long styleHandle, double start, double end);

    public static native boolean jni_AddToHead(long handle, String caption, boolean visible, long styleHandle, double start, double end);

    public static native boolean jni_Split(long handle, int index, double value, long styleHandle, String caption, long styleHandle1, String caption1);

    public static native boolean jni_Merge(long handle, int index, int countToMerge, long styleHandle, String caption);

    public static native void jni_ReverseStyle(long handle);

    public static native void jni_Clear(long handle);

    public static native String jni_GetCaptionAt(long handle, int index);

    public static native void jni_SetCaptionAt(long handle, int index, String caption);

    /**
     * The second argument is the item index. ThemeRangeItem treats a returned handle of 0 as no
     * style and keeps its style null.
     */
    public static native long jni_GetStyleAt(long handle, int value);

    public static native void jni_SetStyleAt(long handle, int value, long styleHandle);

    /**
     * The second argument is the item index, as ThemeRangeItem.isVisible passes it.
     */
    public static native boolean jni_GetIsVisibleAt(long handle, int isVisible);

    public static native void jni_SetIsVisibleAt(long handle, int index, boolean isVisible);

    public static native int jni_GetValueCount(long handle);

    /**
     * Returns nothing, so the values reach the caller only through the array passed in.
     */
    public static native void jni_GetValues(long handle, double[] value);

    /**
     * The index addresses a boundary slot, not an item: an item's end sits at its own index plus
     * 1.
     */
    public static native double jni_GetValueAt(long handle, int index);

    public static native void jni_SetValueAt(long handle, int index, double value);

    /**
     * Like jni_GetValues, results reach the caller only through the passed array.
     */
    public static native void jni_GetStylesHandle(long handle, long[] value);

    public static native double jni_GetPrecision(long handle);

    public static native void jni_SetPrecision(long handle, double value);

    public static native long jni_MakeDefault(long datasetHandle, String rangeExpression, long joinItemsHandle, int rangeMethod, double rangeParameter, int colorGradientType, double mayON);

    public static native double jni_FormatThemeRangeValue(long handle, double value);

    public static native int jni_GetRangeMethod(long handle);

    public static native String jni_GetOffsetX(long handle);

    public static native void jni_SetOffsetX(long handle, String value);

    public static native String jni_GetOffsetY(long handle);

    public static native void jni_SetOffsetY(long handle, String value);

    public static native boolean jni_GetOffsetFixed(long handle);

    public static native void jni_SetOffsetFixed(long handle, boolean value);

    public static native double jni_GetCustomInterval(long handle);
}
