package com.torrerio.data.conversion;

/**
 * Native calls for SHP import info; every method takes a nonzero info handle.
 */
class ImportDataInfoSHPNative {
	public native static int jni_GetDatasetType(long TABDataInfoHandle);
	public native static int jni_GetRecordCount(long TABDataInfoHandle);
	public native static int jni_GetFieldCount(long TABDataInfoHandle);
	/**
	 * Writes field-info handles into the caller's array, which must already have room, as
	 * jni_GetFieldCount can report.
	 */
	public native static void jni_GetSourceFieldInfos(long TABDataInfoHandle, long[] targetInfos);
	public native static void jni_SetTargetFieldInfos(long TABDataInfoHandle, long pInfos);
	/**
	 * Parallel-array variant of setting the target fields.
	 */
	public native static void jni_SetTargetFieldInfos2(long TABDataInfoHandle, int[] infos2, int[] infos3, String[] infos4, int[] infos5, int[] targetInfos3);
}
