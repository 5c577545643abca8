package com.torrerio.data.conversion;

/**
 * Native entry points shared by the import settings of all formats.
 */
class ImportSettingNative {
	/**
	 * This class holds only static native methods, so it is never instantiated.
	 */
	private ImportSettingNative() {
	}

	public static native boolean jni_IsPlugInInstalled();

	/**
	 * Returns the handle of a new native collection of the target data infos.
	 */
	public static native long jni_GetTargetDataInfos(long handle, String name);
}
