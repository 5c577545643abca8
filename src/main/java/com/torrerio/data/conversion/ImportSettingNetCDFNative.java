/*
 * Declares the static native entry points behind ImportSettingNetCDF, each taking the native
 * object's handle as a long; jni_New and jni_Clone return new handles, and jni_Delete frees one.
 */
package com.torrerio.data.conversion;

class ImportSettingNetCDFNative {
	/**
	 * The private constructor keeps the class from being instantiated, so it only groups static
	 * methods.
	 */
	private ImportSettingNetCDFNative(){
	}
	// ImportSettingNetCDF
	public native static long jni_New();
	public native static long jni_Clone(long handle);
	public native static void jni_Delete(long handle);
	public native static boolean jni_IsImportingAsGrid(long handle);
	public native static void jni_SetImportingAsGrid(long handle,boolean value);
	public native static int  jni_GetMultiBandImportMode(long handle);
	public native static void jni_SetMultiBandImportMode(long handle,int mode);
	public native static String jni_GetTargetName(long handle);
	public native static void jni_SetIgnorMode(long handle,int ignoreMode);
	public native static int  jni_GetIgnorMode(long handle);
	public native static int  jni_GetIgnoreValueCount(long handle);
	public native static void jni_SetIgnoreValues(long handle, double[] ignoreValues);
	/**
	 * Fills a caller-allocated array, which ImportSettingNetCDF sizes from jni_GetIgnoreValueCount
	 * beforehand.
	 */
	public native static void jni_GetIgnoreValues(long handle, double[] ignoreValues);
	public native static void jni_SetVariableName(long handle, String varName);
	public native static String jni_GetVariableName(long handle);

}
