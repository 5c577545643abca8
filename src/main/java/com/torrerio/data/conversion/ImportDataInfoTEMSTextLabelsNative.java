/*
 * Declares static JNI entry points that read or set details of a native import description reached
 * through a long handle.
 */
package com.torrerio.data.conversion;

class ImportDataInfoTEMSTextLabelsNative {
	public static native int jni_GetDatasetType(long handle);

	public static native int jni_GetRecordCount(long handle);

	public static native int jni_GetFieldCount(long handle);

	/**
	 * The field handles travel in a caller-supplied long array.
	 */
	public static native void jni_GetSourceFieldInfos(long handle,
			long[] fieldHandles);

	public static native void jni_SetTargetFieldInfos(long handle,
			long fieldHandle);
}
