/*
 * Static native entry points for an import setting addressed by a long handle; related objects
 * such as the spatial index and target data infos are also passed and returned as long handles
 * rather than Java objects.
 */
package com.torrerio.data.conversion;

class ImportSettingOrangeTabNative {

	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private ImportSettingOrangeTabNative() {

	}

	public native static long jni_New();

	public native static long jni_Clone(long Handle);

	public native static void jni_Delete(long Handle);

	public native static boolean jni_IsAttributeIgnored(long handle);

	public native static void jni_SetAttributeIgnored(long handle, boolean value);

	public native static long jni_GetSpatialIndex(long handle);

	public native static void jni_SetSpatialIndex(long handle, long spatialIndexHandle);

	public native static long jni_GetTargetDataInfos(long handle, String name);

	public native static long jni_GetTargetDataInfos2(long handle, String name, int index, long dataInfoHandle);

	public native static void jni_SetTargetDataInfos(long handle, long dataInfoHandle);
	
	public native static void jni_SetFieldsAsPoint(long handle, String[] fieldNames);

}
