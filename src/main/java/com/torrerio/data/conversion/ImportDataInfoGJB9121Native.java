/*
 * Declares the JNI entry points that ImportDataInfoGJB9121 calls; each takes an import-info native
 * handle, and field information passes either as a native handle or as parallel arrays.
 */
package com.torrerio.data.conversion;

class ImportDataInfoGJB9121Native
{
	public static native int jni_GetDatasetType(long handle);
	public static native int jni_GetRecordCount(long handle);
	public static native int jni_GetFieldCount(long handle);
	public static native void jni_GetSourceFieldInfos(long handle, long[] sourceFieldInfoHandle);
	public static native void jni_SetTargetFieldInfos(long handle, long fieldInfos);
	public static native void jni_SetTargetFieldInfos2(long handle, int[] sourceFieldIndex, int[] FieldType, String[] FieldName, int[] FieldMaxLength, int[] FieldOrder);
}
