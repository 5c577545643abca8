/*
 * Declares static native methods for one settings object held outside Java. jni_New and jni_Clone
 * return a long handle, and every other method takes that handle as its first argument. Besides
 * the pyramid flag, target name and ignore settings, it has paired getters and setters for a grid
 * flag, a world file path and an int multi-band mode.
 */
package com.torrerio.data.conversion;

class ImportSettingBMPNative {
/**
 * Private, so the class is used only through its static methods.
 */
private ImportSettingBMPNative() {

	}

	public native static long jni_New();

	public native static long jni_Clone(long nativeHandle);
	
	public native static void jni_Delete(long nativeHandle);
	
	public native static boolean jni_IsImportingAsGrid(long nativeHandle);

	public native static void jni_SetImportingAsGrid(long nativeHandle, boolean importingAsGrid);

	public native static boolean jni_IsPyramidBuilt(long nativeHandle);
	
	public native static void jni_SetPyramidBuilt(long nativeHandle, boolean pyramidBuilt);
	
	public native static String jni_GetWorldFilePath(long nativeHandle);
	
	public native static void jni_SetWorldFilePath(long nativeHandle, String worldFilePath);
	
	public native static String jni_GetTargetName(long nativeHandle);

	public native static int jni_GetMultiBandImportMode(long nativeHandle);
	
	public native static void jni_SetMultiBandImportMode(long nativeHandle,int mode);

	public native static void jni_SetIgnorMode(long nativeHandle, int ignoreMode);
	

  	public native static int jni_GetIgnorMode(long nativeHandle);
  	
	public native static int jni_GetIgnoreValueCount(long nativeHandle);
	

	public native static void jni_SetIgnoreValues(long nativeHandle, double[] values);
	
	public native static void jni_GetIgnoreValues(long nativeHandle, double[] values);

}
