/*
 * Declares the JNI entry points used by ImportSettingGJB9121. They create, clone and delete the
 * native object, and they read or write its empty-dataset flag, spatial index handle and layer
 * names through the handle.
 */
package com.torrerio.data.conversion;

/**
 * “国军标 9121”格式文件导入的本地方法。
 */
class ImportSettingGJB9121Native
{
	public native static long jni_New();
	public native static long jni_Clone(long handle);
	public native static void jni_Delete(long handle);

    public native static void jni_SetImportEmptyDT(long handle, boolean value);
    public native static boolean jni_IsImportEmptyDT(long handle);
    public native static long jni_GetSpatialIndex(long handle);
    public native static void jni_SetSpatialIndex(long handle, long spatialInfoHandle);
    public native static void jni_SetImportLayerName(long handle,String[] layerName);

}
