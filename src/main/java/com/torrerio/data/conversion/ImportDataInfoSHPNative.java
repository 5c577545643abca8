/*
 * Package-private native calls that read the type, counts and source fields from a native object
 * passed as a handle, and set its target fields.
 */
package com.torrerio.data.conversion;

class ImportDataInfoSHPNative {
	public native static int jni_GetDatasetType(long dataInfoHandle);
	public native static int jni_GetRecordCount(long dataInfoHandle);
	public native static int jni_GetFieldCount(long dataInfoHandle);
	public native static void jni_GetSourceFieldInfos(long dataInfoHandle, long[] targetInfos);
	public native static void jni_SetTargetFieldInfos(long dataInfoHandle, long pInfos);
	/**
	 * Takes the target field settings as separate arrays instead of as one native handle.
	 */
	public native static void jni_SetTargetFieldInfos2(long dataInfoHandle, int[] infos2, int[] infos3, String[] infos4, int[] infos5, int[] targetInfos3);
}
