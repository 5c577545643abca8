/*
 * Declares static native calls on a native settings object reached through a long handle, which
 * jni_New or jni_Clone returns and every other method takes first; besides boolean flags, it moves
 * spatial index and target data infos as long values.
 */
package com.torrerio.data.conversion;

class ImportSettingTEMSBuildingVectorNative {

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native long jni_GetSpatialIndex(long handle);

	public static native void jni_SetSpatialIndex(long handle, long spatialIndex);

	public static native long jni_GetTargetDataInfos(long handle, String fileName);

	/**
	 * Like the spatial index, targetName crosses the native boundary as a long value rather than a
	 * String, alongside the file name and an int dataset type.
	 */
	public static native long jni_GetTargetDataInfos2(long handle, String fileName,
			int targetDatasetType, long targetName);

	public static native void jni_SetTargetDataInfos(long handle, long dataInfo);

	public static native void jni_SetImportEmptyDT(long handle, boolean bImportEmptyDT);

	public static native boolean jni_IsImportEmptyDT(long handle);

	public static native void jni_SetIsCharSeparator(long handle, boolean bIsCharSeparator);

	public static native boolean jni_GetIsCharSeparator(long handle);
}
