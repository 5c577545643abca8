/*
 * Binds native methods that read the dataset type and counts and set target fields for a
 * handle-addressed import description.
 */
package com.torrerio.data.conversion;

class ImportDataInfoVCTNative {
	public static native int jni_GetDatasetType(long handle);

	public static native int jni_GetRecordCount(long handle);

	public static native int jni_GetFieldCount(long handle);

	public static native void jni_GetSourceFieldInfos(long handle,
			long[] fieldHandles);

	public static native void jni_SetTargetFieldInfos(long handle,
			long fieldHandle);

	/**
	 * Unlike the single-handle setter, this variant passes target settings as int and String
	 * arrays.
	 */
	public static native void jni_SetTargetFieldInfos2(long handle,
			int[] sourceIndex, int[] targetIndex, String[] targetFieldNames,
			int[] targetFieldInfos, int[] aimFieldInfos);

}
