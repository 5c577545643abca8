package com.torrerio.data.conversion;

/**
 * Native entry points shared by the import data infos of all formats.
 */
class ImportDataInfoNative {
	/**
	 * Private constructor: the class only holds static native methods.
	 */
	private ImportDataInfoNative() {
	}

	/**
	 * Returns the handle of the source fields, which belong to the data info.
	 */
	public static native long jni_GetSourceFieldInfos(long handle);

	/**
	 * Returns the handle of the target fields, which belong to the data info.
	 */
	public static native long jni_GetTargetFieldInfos(long handle);

	/**
	 * All three editing calls report success as a boolean.
	 */
	public static native boolean jni_ChangeFieldName(long handle, String oldName, String newName);

	public static native boolean jni_SetImportFieldState(long handle, String fieldName, boolean excludeField);

	public static native boolean jni_ExchangeFieldOrder(long handle, String fieldName1, String fieldName2);

	public static native boolean jni_GetImportFieldState(long handle, String fieldName);
}
