/*
 * Declares the static native entry points that the theme and item classes call. Most take the
 * native theme handle first: jni_New creates one, and jni_MakeDefault takes a dataset handle
 * instead. Both of those and jni_Clone return new handles, and callers treat 0 from
 * jni_MakeDefault as failure. Colors cross as packed ARGB ints. The per-item accessors take a
 * zero-based index that matches positions in the theme's items list. The private constructor
 * prevents instantiation.
 */
package com.torrerio.mapping;

/** @exclude */
class ThemeGridUniqueNative {
    private ThemeGridUniqueNative()
    {}
    
    public static native long jni_New();
    public static native void jni_Delete(long handle);
    public static native int jni_GetCount(long handle);
    public static native int jni_GetDefaultColor(long handle);
    public static native void jni_SetDefaultColor(long handle, int col);
    /**
     * Callers treat a return value of -1 as failure and otherwise use the result as the new item's
     * index.
     */
    public static native int jni_Add(long handle, double value, boolean isVisible, String strCaption, int color);
    public static native boolean jni_Insert(long handle, int index, double value, boolean isVisible, String strCaption, int color);
    public static native boolean jni_Remove(long handle, int index);
    public static native void jni_Clear(long handle);
    public static native long jni_MakeDefault(long datasetHandle, int colorGradientType);
    public static native int jni_IndexOf(long handle, double pixvalue);
    public static native boolean jni_IsExist(long handle, double pixvalue);
    public static native void jni_ReverseColor(long handle);
    public static native long jni_Clone(long handle);
    
    public static native double jni_GetUniqueAt(long handle, int index);
    public static native void jni_SetUniqueAt(long handle, int index, double value);
    public static native String jni_GetCaptionAt(long handle, int index);
    public static native void jni_SetCaptionAt(long handle, int index, String strCaption);
    public static native boolean jni_GetIsVisible(long handle, int index);
    public static native void jni_SetIsVisible(long handle, int index, boolean isVisible);
    public static native int jni_GetColorAt(long handle, int index);
    public static native void jni_SetColorAt(long handle, int index, int color);
    
    public static native boolean jni_IsSpecialValueTransparent(long handle);
    public static native void jni_SetSpecialValueTransparent(long handle, boolean isSpecialValueTransparent);
    public static native int jni_GetSpecialValue(long handle);
    public static native void jni_SetSpecialValue(long handle,int specialValue);
}
