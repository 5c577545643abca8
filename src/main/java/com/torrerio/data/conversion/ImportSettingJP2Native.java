/*
 * Static native bindings for a JP2 import setting, reached through a long value from jni_New or
 * jni_Clone that every other method takes as its first argument; the private constructor blocks
 * instances.
 */
package com.torrerio.data.conversion;

class ImportSettingJP2Native {
	private ImportSettingJP2Native() {

	}
	
	public static native long jni_New();
	public static native long jni_Clone(long ugcImportSettingJP2);
	public static native void jni_Delete(long ugcImportSettingJP2);
	
	public static native boolean jni_IsImportingAsGrid(long handle);
	public static native void jni_SetImportingAsGrid(long handle, boolean value);
	public static native int jni_GetMultiBandImportMode(long handle);
	public static native void jni_SetIgnorMode(long handle, int ignoreMode);
	public static native int jni_GetIgnorMode(long handle);
	public static native void jni_SetIgnoreValues(long handle, double[] values);
	public static native int jni_GetIgnoreValueCount(long handle);
	/**
	 * Fills the caller's array rather than returning one, so its length must be fixed beforehand,
	 * for example from jni_GetIgnoreValueCount.
	 */
	public static native void jni_GetIgnoreValues(long handle, double[] values);
	public static native String jni_GetTargetName(long handle);

}
