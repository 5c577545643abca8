/*
 * Package-private native calls that read the dataset type and record count, and set target fields,
 * on a native object passed as a long handle.
 */
package com.torrerio.data.conversion;

class ImportDataInfoSCVNative {

	public native static int jni_GetDatasetType(long dataInfoHandle);
	public native static int jni_GetRecordCount(long dataInfoHandle);
	public native static void jni_SetTargetFieldInfos(long dataInfoHandle, long pInfos);
	public native static void jni_SetTargetFieldInfos2(long dataInfoHandle, int[] infos2, int[] infos3, String[] infos4, int[] infos5, int[] targetInfos3);

}
