/*
 * Declares static native methods that create, copy and read or write a settings object held on the
 * native side and reached through a long value; jni_New and jni_Clone return that value, and every
 * other method takes it as its first argument, whether named handle or hcore.
 */
package com.torrerio.data.conversion;

class ImportSettingSITNative {
	/**
	 * Private, so the class is never instantiated and serves only to group the static native
	 * calls.
	 */
	private ImportSettingSITNative() {
		// 不需要构造函数
	};

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native String jni_GetPassword(long handle);

	public static native void jni_SetPassword(long handle, String value);

	public static native String jni_GetTargetName(long handle);

	public static native void jni_SetIgnorMode(long handle, int ignoreMode);

	public static native int jni_GetIgnorMode(long handle);

	public static native int jni_GetIgnoreValueCount(long handle);

	public static native void jni_SetIgnoreValues(long handle,
			double[] ignoreValues);

	/**
	 * Returns nothing, so any values reach Java only through the double array the caller passes
	 * in.
	 */
	public static native void jni_GetIgnoreValues(long handle,
			double[] ignoreValues);

	public static native int jni_GetMultiBandImportMode(long handle);

	public static native void jni_SetMultiBandImportMode(long handle,
			int value);

	public static native boolean jni_IsImportingAsGrid(long hcore);

	public static native void jni_SetImportingAsGrid(long hcore,
			boolean importingAsGrid);

}
