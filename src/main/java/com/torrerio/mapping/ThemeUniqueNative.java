/*
 * Declares the static native entry points for a unique-value theme, each keyed by a long handle to
 * the native theme object. The private constructor prevents instances. Per-item calls take the
 * zero-based index that ThemeUniqueItem gets from its position in its owner's item list. Styles
 * cross the boundary as long handles rather than GeoStyle objects.
 */
package com.torrerio.mapping;

class ThemeUniqueNative {
	private ThemeUniqueNative() {

	}

	/**
	 * Returns the handle that every other call in this class takes as its first argument.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native int jni_GetCount(long handle);

	public static native String jni_GetUniqueExpression(long handle);

	public static native void jni_SetUniqueExpression(long handle,
			String value);

	public static native long jni_GetDefaultStyle(long handle);

	public static native void jni_SetDefaultStyle(long handle, long value);

	/**
	 * Takes the item's unique value, visibility, caption and style handle as separate arguments,
	 * and returns an int.
	 */
	public static native int jni_Add(long handle, String unique,
			boolean visible, String caption, long value);
	
	/**
	 * Works like jni_Add but at a given index, and reports the outcome as a boolean.
	 */
	public static native boolean jni_Insert(long handle,int index,String unique,
			boolean visible,String caption,long valueHandle);
	
	public static native boolean jni_Remove(long handle,int index);
	
	public static native void jni_Clear(long handle);
	public static native long jni_MakeDefault(long handle, String unique,
			long value, int count);

	public static native int jni_IndexOf(long handle, String unique);

	/**
	 * ThemeUniqueItem.setUnique calls this before jni_SetUniqueAt to reject a value already
	 * present in the theme.
	 */
	public static native boolean jni_IsExist(long handle, String unique);

	public static native void jni_ReverseStyle(long handle);

	public static native long jni_Clone(long handle);

	public static native String jni_GetUniqueAt(long handle, int index);

	public static native void jni_SetUniqueAt(long handle, int index,
			String value);

	public static native String jni_GetCaptionAt(long handle, int index);

	public static native void jni_SetCaptionAt(long handle, int index,
			String value);

	public static native boolean jni_GetIsVisible(long handle, int index);

	public static native void jni_SetIsVisible(long handle, int index,
			boolean value);

	/**
	 * Returns a style handle. ThemeUniqueItem treats 0 as no style and leaves its cache empty in
	 * that case.
	 */
	public static native long jni_GetStyleAt(long handle, int index);

	public static native void jni_SetStyleAt(long handle, int index,
			long value);

	/**
	 * Writes into the caller-supplied array instead of returning a value, so the caller must size
	 * the array beforehand.
	 */
	public static native void jni_GetStylesHandle(long handle, long[] values);

	public static native boolean jni_MakeFourColor(long handle,
			String fieldName);
	
	public static native void jni_Reset(long handle);
	
	public static native void jni_SetIsDefaultStyleVisible(long handle,boolean isVisible);
	
	public static native boolean jni_GetIsDefaultStyleVisible(long handle);
	
	public static native String jni_GetOffsetX(long handle);
	
	public static native void jni_SetOffsetX(long handle,String value);
	
	public static native String jni_GetOffsetY(long handle);
	
	public static native void jni_SetOffsetY(long handle,String value);

	public static native boolean jni_GetOffsetFixed(long handle);

	public static native void jni_SetOffsetFixed(long handle,boolean value);
	
	public static native String jni_GetCustomMarkerSizeExpression(long handle);
	
	public static native void jni_SetCustomMarkerSizeExpression(long handle,String value);

	
	public static native String jni_GetCustomMarkerAngleExpression(long handle);
	
	public static native void jni_SetCustomMarkerAngleExpression(long handle,String value);
	
}
