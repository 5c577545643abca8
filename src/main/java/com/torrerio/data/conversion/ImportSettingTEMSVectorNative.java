/*
 * Static native bindings for a TEMS vector import setting: jni_New and jni_Clone return a long
 * handle, which each other method here takes as its first argument.
 */
package com.torrerio.data.conversion;

class ImportSettingTEMSVectorNative {
	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native long jni_GetSpatialIndex(long handle);

	public static native void jni_SetSpatialIndex(long handle, long indexHandle);

	public static native long jni_GetTargetDataInfos(long handle, String sourceDataInfo);

	/**
	 * Unlike jni_GetTargetDataInfos, this method also takes an int index and a second handle for
	 * the target data infos.
	 */
	public static native long jni_GetTargetDataInfos2(long handle, String sourceDataInfo, int index,
			long targetDataInfosHandle);

	public static native void jni_SetTargetDataInfos(long handle, long targetDataInfosHandle);

	public static native void jni_SetImportEmptyDT(long handle, boolean bImportEmptyDT);

	public static native boolean jni_IsImportEmptyDT(long handle);
}
