/*
 * Declares the native entry points for grid unique-value themes. Each takes the native theme
 * handle as a long, items are addressed by index into the native item list, and colours cross as
 * ints from Color.getRGB.
 */
package com.torrerio.mapping;

class ThemeGridUniqueNative {

	/**
	 * Private so the class is used only through its static methods.
	 */
	private ThemeGridUniqueNative(){
		
	}
	
	public static native long jni_New();

	public static native void jni_Delete(long nHandle);

	public static native int jni_GetCount(long nHandle);

	public static native int jni_GetDefaultColor(long nHandle) ;
	
	public static native void jni_SetDefaultColor(long nHandle, int nColor);
	
	/**
	 * Returns the new item's index, or -1 on failure, as add and insert treat it.
	 */
	public static native int jni_Add(long nHandle, double dblUniqueValue, boolean isVisible, String caption, int nColor);
	
	public static native boolean jni_Insert(long nHandle, int nIndex, double dblUniqueValue, boolean isVisible, String caption, int nColor);
	
	public static native boolean jni_Remove(long nHandle, int nIndex);
	
	public static native void jni_Clear(long nHandle);
	
	/**
	 * Returns a new theme handle, or 0 when none was made, which makeDefault turns into null.
	 */
	public static native long jni_MakeDefault(long nDatasetHandle, int nType);
	
	public static native int jni_IndexOf(long nHandle, double dblUniqueValue);
	
	public static native boolean jni_IsExist(long nHandle, double dblUniqueValue);
	
	public static native void jni_ReverseColor(long nHandle);
	
	public static native long jni_Clone(long nHandle);
	
	public static native double jni_GetUniqueAt(long nHandle,int nIndex);
	
	public static native void jni_SetUniqueAt(long nHandle,int nIndex,double dblUnique);
	
	public static native String jni_GetCaptionAt(long nHandle,int nIndex);
	
	public static native void jni_SetCaptionAt(long nHandle,int nIndex, String caption);
	
	public static native boolean jni_GetIsVisible(long nHandle,int nIndex);
	
	public static native void jni_SetIsVisible(long nHandle,int nIndex, boolean isVisible);
	
	public static native int jni_GetColorAt(long nHandle,int nIndex);
	
	public static native void jni_SetColorAt(long nHandle,int nIndex, int nColor);
}
