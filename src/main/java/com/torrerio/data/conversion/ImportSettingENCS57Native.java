/*
 * Static native bindings for an import setting that lives natively, each taking or returning a
 * long handle; the private constructor prevents instances.
 */
package com.torrerio.data.conversion;

class ImportSettingENCS57Native {
	private ImportSettingENCS57Native() {
		// 不提供外部构造
	}

	// ImportSettingENCS57初始化
	public native static long jni_New();

	public native static long jni_Clone(long handle);
	
	public native static void jni_Delete(long handle);

	public native static boolean jni_IsImportUpdateData(long handle);

	public native static void jni_SetImportUpdateData(long handle, boolean value);

	public native static long jni_GetSpatialIndex(long handle);

	/**
	 * The spatial index travels as a separate long handle rather than a Java object.
	 */
	public native static void jni_SetSpatialIndex(long handle, long infoHandle);

	public native static long jni_GetTargetDataInfos(long handle,
			String filePath);

	/**
	 * Only call here whose first argument is not a setting handle; it is a long named
	 * sourcefilePath.
	 */
	public native static long jni_GetTargetDataInfos2(long sourcefilePath,
			String DSfileName, int GetRecordSignCount, long targetRecordSignCount);

	public native static void jni_SetTargetDataInfos(long handle,
			long targetRecordSignCount);
}
