/*
 * Declares the static native entry points for a unique-value theme, each taking a long theme
 * handle as its first argument. ThemeUniqueItem uses the per-index subset to read and write one
 * entry's unique value, caption, visibility and style, at the position it finds in its owner's
 * item list. Before renaming an entry, ThemeUniqueItem calls jni_IsExist to refuse a duplicate
 * value.
 */
package com.torrerio.mapping;

class ThemeUniqueNative {
    /**
     * Private, so the holder is never instantiated; every member is static.
     */
    private ThemeUniqueNative() {
    }
    public static native long   jni_New(); // new
    public static native void   jni_Delete(long nHandle); // dispose

    public static native int    jni_GetCount(long nHandle); // count
    public static native String jni_GetUniqueExpression(long nHandle); // expression
    public static native void   jni_SetUniqueExpression (long nHandle, String uniqueExpress);
    public static native long   jni_GetDefaultStyle(long nHandle); // defaultStyle
    public static native void   jni_SetDefaultStyle(long nHandle, long lstylehadle);

    public static native int    jni_Add(long nHandle, String unique, boolean isVisible,
			                                   String caption, long styleHandle);

    public static native boolean jni_Insert(long nHandle, int nIndex, String unique,
			                                   boolean isVisible, String caption, long styleHandle);

    public static native boolean jni_Remove(long nHandle, int nIndex);
    
    public static native void   jni_Clear(long nHandle); // clear()
    public static native long   jni_MakeDefault(long nHandle, String expression, long lSrcDataSourceHandle, int iEncodeType);

    public static native int jni_IndexOf(long nHandle, String nIndex);
    public static native boolean jni_IsExist(long nHandle, String nIndex);
    public static native void jni_ReverseStyle(long nHandle);

    public static native long jni_Clone(long nHandle);

    /**
     * Index-based accessors. ThemeUniqueItem calls them only after confirming that the owner
     * handle is nonzero and that the index is not -1.
     */
    public static native String jni_GetUniqueAt(long nHandle, int nIndex);
    public static native void jni_SetUniqueAt(long nHandle, int nIndex, String uniqueValue);
    public static native String jni_GetCaptionAt(long nHandle, int nIndex);
    public static native void jni_SetCaptionAt(long nHandle, int nIndex, String caption);

    public static native boolean jni_GetIsVisible(long nHandle, int nIndex);
    public static native void jni_SetIsVisible(long nHandle, int nIndex, boolean bValue);

    /**
     * Styles cross as long handles: ThemeUniqueItem wraps the handle jni_GetStyleAt returns, and
     * passes the handle of a cloned GeoStyle to jni_SetStyleAt.
     */
    public static native long jni_GetStyleAt(long nHandle, int nIndex);
    public static native void jni_SetStyleAt(long nHandle, int nIndex, long lStyleHandle);

    /**
     * The method returns nothing, so its results can only come back through the array argument.
     */
    public static native void jni_GetStylesHandle(long nHandle, long[] arrayLStyleHandle);

    public static native void jni_Reset(long nHandle);

    public static native boolean jni_MakeFourColor(long nHandle, String expression);
}
