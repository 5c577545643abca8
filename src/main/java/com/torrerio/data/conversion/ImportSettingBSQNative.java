/*
 * Declares static native methods for one settings object held outside Java. jni_New and jni_Clone
 * return a long handle, and every other method takes that handle as its first argument.
 */
package com.torrerio.data.conversion;

class ImportSettingBSQNative {
		
	private ImportSettingBSQNative() {

	}
	public native static long jni_New();

	public native static long jni_Clone(long nativeHandle);
	
	public native static void jni_Delete(long nativeHandle);
	
	public native static boolean jni_IsPyramidBuilt(long nativeHandle);
	
	public native static void jni_SetPyramidBuilt(long nativeHandle, boolean pyramidBuilt);
	
	public native static String jni_GetTargetName(long nativeHandle);


	public native static void jni_SetIgnorMode(long nativeHandle, int ignoreMode);
	

  	public native static int jni_GetIgnorMode(long nativeHandle);
  	
	public native static int jni_GetIgnoreValueCount(long nativeHandle);
	

	public native static void jni_SetIgnoreValues(long nativeHandle, double[] values);
	
	/**
	 * Returns void and takes an array that the caller creates; jni_GetIgnoreValueCount supplies a
	 * count for sizing it.
	 */
	public native static void jni_GetIgnoreValues(long nativeHandle, double[] values);
}
