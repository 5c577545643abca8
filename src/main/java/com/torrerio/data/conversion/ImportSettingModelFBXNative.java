/*
 * Lists the static native functions behind ImportSettingModelFBX, each operating on the native
 * settings object named by its handle argument. The private constructor blocks instantiation.
 */
package com.torrerio.data.conversion;

class ImportSettingModelFBXNative {
	private ImportSettingModelFBXNative(){
		
	}

	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static void jni_Delete(long handle);

	public native static String jni_GetTargetName(long handle);

	public native static void jni_SetPosition(long handle, double x, double y,double z);

	/**
	 * Returns an array whose first three values getPosition reads as x, y, z.
	 */
	public native static double [] jni_GetPosition(long handle);

	public native static boolean jni_IsImportingAsCAD(long handle);

	public native static void jni_SetImportingAsCAD(long handle,boolean value);

	/**
	 * Reads and writes the decompose flag that isDecompose and setDecompose expose.
	 */
	public native static boolean jni_IsDecompose(long handle);

	public native static void jni_SetDecompose(long handle,boolean value);

	public native static boolean jni_IsIgnoreMaterialColor(long handle);

	public native static void jni_SetIgnoreMaterialColor(long handle,boolean value);

}
