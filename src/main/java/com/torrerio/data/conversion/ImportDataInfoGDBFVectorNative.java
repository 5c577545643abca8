/*
 * Declares static JNI entry points, implemented in native code, that read a dataset's type, record
 * and field counts and field handles, and set its target fields.
 */
package com.torrerio.data.conversion;

class ImportDataInfoGDBFVectorNative {
	public static native int jni_GetDatasetType(long handle);

	public static native int jni_GetRecordCount(long handle);

	public static native int jni_GetFieldCount(long handle);

	/**
	 * Returns nothing, so the handles come back only by being written into the caller's array,
	 * which must be allocated first.
	 */
	public static native void jni_GetSourceFieldInfos(long handle, long[] handles);
	
	public static native void jni_SetTargetFieldInfos(long handle, long fieldhandle);

	/**
	 * Describes the fields as five separate arrays rather than the single field handle that
	 * jni_SetTargetFieldInfos takes.
	 */
	public static native void jni_SetTargetFieldInfos2(long handle, int[] ids, int[] types, String[] names, int[] len, int[] accuracy);
}
