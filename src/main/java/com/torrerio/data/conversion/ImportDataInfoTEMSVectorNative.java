/*
 * Exposes native functions that query counts and types and set target fields for an import
 * description held by native code.
 */
package com.torrerio.data.conversion;

class ImportDataInfoTEMSVectorNative {
	public static native int jni_GetDatasetType(long handle);

	public static native int jni_GetRecordCount(long handle);

	public static native int jni_GetFieldCount(long handle);

	/**
	 * Source field handles pass through an array the caller provides.
	 */
	public static native void jni_GetSourceFieldInfos(long handle,
			long[] fieldHandles);

	public static native void jni_SetTargetFieldInfos(long handle,
			long fieldHandle);
}
