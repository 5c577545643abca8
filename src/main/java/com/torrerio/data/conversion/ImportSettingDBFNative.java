package com.torrerio.data.conversion;

/**
 * Native entry points of ImportSettingDBF; every method but jni_New takes the handle of
 * the setting.
 */
class ImportSettingDBFNative {
	/**
	 * No instances are made; the class holds only static native entry points.
	 */
	private ImportSettingDBFNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	/**
	 * jni_IsImportEmptyDT and jni_SetImportEmptyDT back the import-empty-dataset flag.
	 */
	public static native boolean jni_IsImportEmptyDT(long handle);

	public static native void jni_SetImportEmptyDT(long handle, boolean value);
}
