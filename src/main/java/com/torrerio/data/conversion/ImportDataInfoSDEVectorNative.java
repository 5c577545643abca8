/*
 * Native calls, visible only in this package, that read counts and source fields from a native
 * object passed as a long handle and set its target fields.
 */
package com.torrerio.data.conversion;

class ImportDataInfoSDEVectorNative {
	public native static int jni_GetDatasetType(long ImportDataInfoSDEHandle);
	public native static int jni_GetRecordCount(long ImportDataInfoSDEHandle);
	public native static int jni_GetFieldCount(long ImportDataInfoSDEHandle);
	/**
	 * The return type is void, so results can come back only through the array argument.
	 */
	public native static void jni_GetSourceFieldInfos(long dataInfoHandle, long[] SourceInfos);
	public native static void jni_SetTargetFieldInfos(long dataInfoHandle, long pInfos);
	public native static void jni_SetTargetFieldInfos2(long dataInfoHandle, int[] infos2, int[] infos3, String[]infos4, int[] infos5, int[] targetInfos3);
}
