/*
 * Static native entry points for an import setting kept behind a long handle: jni_New and
 * jni_Clone yield handles, jni_Delete takes one, and the other calls read or write the setting
 * that handle names.
 */
package com.torrerio.data.conversion;

class ImportSettingMrSIDNative {
	private ImportSettingMrSIDNative() {

	}

	public native static long jni_New();

	public native static long jni_Clone(long Handle);

	public native static void jni_Delete(long Handle);

	public native static boolean jni_IsImportingAsGrid(long handle);

	public native static void jni_SetImportingAsGrid(long handle, boolean value);

	public native static int jni_GetMultiBandImportMode(long handle);

	public native static void jni_SetMultiBandImportMode(long handle, int mode);

	public native static String jni_GetTargetName(long handle);

	public native static void jni_SetIgnorMode(long handle, int ignoreMode);

	public native static int jni_GetIgnorMode(long handle);

	public native static int jni_GetIgnoreValueCount(long handle);

	public native static void jni_SetIgnoreValues(long handle, double[] ignoreValues);

	/**
	 * Returns void, so any values come back only through the array argument.
	 */
	public native static void jni_GetIgnoreValues(long handle, double[] ignoreValues);

}
