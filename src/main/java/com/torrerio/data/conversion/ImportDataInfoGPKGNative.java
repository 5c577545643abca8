/*
 * Gives Java static access, through JNI, to counts, type and field handles of a native import
 * object, and to setting its target fields.
 */
package com.torrerio.data.conversion;

class ImportDataInfoGPKGNative {
	public static native int jni_GetDatasetType(long handle);

	public static native int jni_GetRecordCount(long handle);

	public static native int jni_GetFieldCount(long handle);

	public static native void jni_GetSourceFieldInfos(long handle, long[] handles);
	
	public static native void jni_SetTargetFieldInfos(long handle, long fieldhandle);

	/**
	 * Supplies target fields as five arrays (ids, types, names, lengths, accuracy) instead of one
	 * native field handle.
	 */
	public static native void jni_SetTargetFieldInfos2(long handle, int[] ids, int[] types, String[] names, int[] len, int[] accuracy);
}
