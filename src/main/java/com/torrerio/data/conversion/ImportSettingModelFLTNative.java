/*
 * Static native methods that work on a native object reached through a long handle: they create,
 * clone and delete it, read its target name, and get or set its position and CAD-import flag.
 */
package com.torrerio.data.conversion;

class ImportSettingModelFLTNative {
	private ImportSettingModelFLTNative(){}
	
	public native static long jni_New();
	public native static long jni_Clone(long handle);
	public native static void jni_Delete(long handle);
	public native static String jni_GetTargetName(long handle);
	
	public native static void jni_SetPosition(long handle,double x, double y,double z);
	public native static double[] jni_GetPosition(long handle);
	public native static boolean jni_IsImportingAsCAD(long handle);
	public native static void jni_SetImportingAsCAD(long handle, boolean value);
}
