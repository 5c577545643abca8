/*
 * Declares static native functions for a dataset setting held as a native object: jni_New returns
 * its long handle, each other function takes that handle first, and jni_Delete releases it, so
 * every get or set must come between those two calls.
 */
package com.torrerio.data.processing;

class DatasetSettingNative {
	/**
	 * Private so the class is never instantiated; it only groups static declarations.
	 */
	private DatasetSettingNative(){
		
	}
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	/**
	 * Links the setting to a dataset by passing that dataset's own native handle as the second
	 * argument.
	 */
	public static native void jni_SetDataset(long dsSettingHandle,long datasetHandle);
	public static native String jni_GetCategoryField(long dsSettingHandle);
	public static native void jni_SetCategoryField(long dsSettingHandle,String fieldName);
	
	public static native String jni_GetUserIDField(long dsSettingHandle);
	public static native void jni_SetUserIDField(long dsSettingHandle,String fieldName);
	
	public static native String[] jni_GetFieldNames(long dsSettingHandle);
	public static native void jni_SetFieldNames(long dsSettingHandle,String[] fieldNames);
	
	public static native int jni_GetVertexWeightMode(long dsSettingHandle);
	public static native void jni_SetVertexWeightMode(long dsSettingHandle,int weightMode);
	
}
