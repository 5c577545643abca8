/*
 * Static native bindings that, given a native handle, return the dataset type, counts and a
 * spatial index value, and exchange field info.
 */
package com.torrerio.data.conversion;

class ImportDataInfoKMZNative {

	// 获取结果
	public static native int jni_GetDatasetType(long handle);

	public static native int jni_GetFieldCount(long handle);

	public static native int jni_GetRecordCount(long handle);

	// 源和目标属性配置
	public static native void jni_GetSourceFieldInfos(long handle,
			long[] fieldinfos);

	public static native void jni_SetTargetFieldInfos(long handle,
			long fieldinfos);

	/**
	 * Takes the target field settings as separate int and String arrays rather than as one native
	 * long value.
	 */
	public static native void jni_SetTargetFieldInfos2(long handle,
			int[] fieldInfosType, int[] fieldNameState, String[] fieldNames,
			int[] nameStates, int[] fieldinfoOrders);

	// 获取索引
	public static native long jni_GetSpatialIndex(long handle);
}
