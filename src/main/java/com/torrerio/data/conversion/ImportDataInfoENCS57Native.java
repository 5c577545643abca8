/*
 * Static JNI bindings that read counts and source field infos of a native ENCS57 import object,
 * each call identified by a long handle.
 */
package com.torrerio.data.conversion;

/**
 * The spatial index is passed as a native handle, both when it is read and when it is set.
 */
class ImportDataInfoENCS57Native {
	//根据Handle获取导入数据的数据集类型
	public static native int jni_GetDatasetType(long importDataHandle);
	//根据Handle获取导入记录总数
	public static native int jni_GetRecordCount(long importDataHandle);
	//获取字段总数量
	public static native int jni_GetFieldCount(long importDataHandle);
	//获取源数据字段信息
	public static native void jni_GetSourceFieldInfos(long importDataHandle, long[] fieldInfosHandle);
	//获取空间索引
	public static native long jni_GetSpatialIndex(long importDataHandle);
	//设置空间索引
	public static native void jni_SetSpatialIndex(long importDataHandle, long spatialIndexHandle);

}
