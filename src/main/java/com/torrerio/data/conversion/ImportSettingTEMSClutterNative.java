/*
 * Static native calls, each keyed by a long handle from jni_New or jni_Clone, that read and write
 * fields of a native settings object.
 */
package com.torrerio.data.conversion;

class ImportSettingTEMSClutterNative {
	/**
	 * Private, so this holder of static calls is never instantiated.
	 */
	private ImportSettingTEMSClutterNative() {
		// 不需要构造函数
	};

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsPyramidBuilt(long handle);

	public static native void jni_SetPyramidBuilt(long handle, boolean value);

	public static native String jni_GetWorldFilePath(long hcore);

	public static native void jni_SetWorldFilePath(long hcore, String value);

	public static native String jni_GetTargetName(long handle);
}
