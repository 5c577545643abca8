/*
 * Declares the native side of one import setting format as static calls on a long handle that
 * jni_New or jni_Clone returns and jni_Delete releases.
 */
package com.torrerio.data.conversion;

/**
 * Native entry points of ImportSettingAiBinGrid; every method but jni_New takes the handle of
 * the setting.
 */
class ImportSettingAiBinGridNative {
	private ImportSettingAiBinGridNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsPyramidBuilt(long handle);

	public static native void jni_SetPyramidBuilt(long handle, boolean pyramidBuilt);

	public static native void jni_SetIgnorMode(long handle, int ignoreMode);

	public static native int jni_GetIgnorMode(long handle);

	public static native int jni_GetIgnoreValueCount(long handle);

	/**
	 * Returns nothing and fills the array it is given, so size that array from
	 * jni_GetIgnoreValueCount first.
	 */
	public static native void jni_GetIgnoreValues(long handle, double[] values);

	public static native void jni_SetIgnoreValues(long handle, double[] values);

	public static native boolean jni_IsImportingAsGrid(long handle);

	public static native void jni_SetImportingAsGrid(long handle, boolean value);
}
