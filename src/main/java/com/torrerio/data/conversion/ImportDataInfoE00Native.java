/*
 * Static JNI bindings that query and configure a native E00 import object, each call identified by
 * a long handle.
 */
package com.torrerio.data.conversion;

/**
 * Source field infos come back through the long array because that method returns void; target
 * fields are set either by one handle or as parallel arrays.
 */
class ImportDataInfoE00Native {

	//根据Handle获取导入数据的数据集类型
	public static native int jni_GetDatasetType(long importDataHandle);
	
	//根据Handle获取导入数据记录总数
	public static native int jni_GetRecordCount(long importDataHandle);
	
	//根据Handle获取导入数据字段总数量
	public static native int jni_GetFieldCount(long importDataHandle);
	
	//返回源数据的字段信息
	public static native void jni_GetSourceFieldInfos(long importDataHandle, long[] fieldInfosHandle);
	
	//设置目标字段信息。
	public static native void jni_SetTargetFieldInfos(long importDataHandle, long fieldInfosHandle);
	
	//以数组形式设置目标字段信息。
	public static native void jni_SetTargetFieldInfos2(long importDataHandle, int[] aliasName, int[] name, String[] caption, int[] fieldType, int[] max_length);
}
