/*
 * Declares the JNI entry points for a vector import setting. jni_New creates a native object and
 * returns its handle, jni_Clone copies one, and jni_Delete frees one. Every other method reads or
 * writes a setting on the handle given as its first argument.
 */
package com.torrerio.data.conversion;

class ImportSettingGDBFVectorNative
{
	/**
	 * Private so the class is never instantiated and is used only through its static methods.
	 */
	private ImportSettingGDBFVectorNative()
	{
		// 隐藏默认构造函数
	}

	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static void jni_Delete(long handle);

	public native static boolean jni_IsAttributeIgnored(long handle);

	public native static void jni_SetAttributeIgnored(long handle, boolean value);

	public native static long jni_GetSpatialIndex(long handle);

	public native static void jni_SetSpatialIndex(long handle, long spatialInfoHandle);

	public native static long jni_GetTargetDataInfos(long handle, String layerName);

	public native static long jni_GetTargetDataInfos2(long handle, String layerName, int index, long oldTargetDataInfo);

	public native static void jni_SetTargetDataInfos(long handle, long targetDataInfosHandle);

	public native static void jni_SetImportEmptyDT(long handle, boolean value);

	public native static boolean jni_IsImportEmptyDT(long handle);

	public native static void jni_SetImportLayerName(long handle, String[] layerName);

	public native static String[] jni_GetImportLayerName(long handle);

	/**
	 * The FID bounds are passed as a single long array.
	 */
	public native static void jni_SetMinMaxFID(long handle, long[] fid);

	public native static boolean jni_IsKeepingParametricPart(long handle);

	public native static void jni_SetKeepingParametricPart(long handle, boolean value);

}
