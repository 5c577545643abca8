/*
 * Static native bindings for an IMG import setting, reached through a long value from jni_New or
 * jni_Clone that every other method takes first; the private constructor keeps the class from
 * being instantiated.
 */
package com.torrerio.data.conversion;

class ImportSettingIMGNative {
	private ImportSettingIMGNative() {

	}
	
	public static native long jni_New();
	public static native long jni_Clone(long handle);
	public static native void jni_Delete(long handle);
	
	public static native boolean jni_IsImportingAsGrid(long handle);
	public static native void jni_SetImportingAsGrid(long handle, boolean value);
	public static native boolean jni_IsPyramidBuilt(long nativeHandle);
	public static native void jni_SetPyramidBuilt(long nativeHandle, boolean value);
	public static native int jni_GetMultiBandImportMode(long handle);
	public static native void jni_SetMultiBandImportMode(long handle, int mode);
	public static native void jni_SetIgnorMode(long handle, int ignoreMode);
	public static native int jni_GetIgnorMode(long handle);
	public static native void jni_SetIgnoreValues(long handle, double[] values);
	public static native int jni_GetIgnoreValueCount(long handle);
	/**
	 * Returns void, so the values come back only through the caller's fixed-length array, which
	 * can be sized from jni_GetIgnoreValueCount.
	 */
	public static native void jni_GetIgnoreValues(long handle, double[] values);
	public static native String jni_GetTargetName(long handle);

}
