/*
 * Static native bindings that, given a native handle, return the dataset type and the record and
 * field counts, and pass source and target field info.
 */
package com.torrerio.data.conversion;

class ImportDataInfoGeoJsonNative {

	// 获取结果
	public static native int jni_GetDatasetType(long handle);

	public static native int jni_GetRecordCount(long handle);

	public static native int jni_GetFieldCount(long handle);

	// 源和目标属性配置
	public static native void jni_GetSourceFieldInfos(long handle,
			long[] fieldinfos);

	public static native void jni_SetTargetFieldInfos(long handle,
			long fieldinfos);

}
