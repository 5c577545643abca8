/*
 * Declares the static native entry points for a native import-setting object that is identified by
 * a long handle. jni_New creates the object, jni_Clone copies it and jni_Delete releases it. The
 * other calls read or write its options: empty-dataset import, spatial index handle, layer names,
 * config file path and the lat/lon range flag. Every call except jni_New takes that handle as its
 * first argument.
 */
package com.torrerio.data.conversion;

class ImportSettingGJBNative {
	
    public native static long jni_New();

    public native static long jni_Clone(long handle);

    public native static void jni_Delete(long handle);

    public native static void jni_SetImportEmptyDT(long handle, boolean enable);

    public native static boolean jni_IsImportEmptyDT(long handle);

    public native static long jni_GetSpatialIndex(long handle);

    public native static void jni_SetSpatialIndex(long handle, long spatialInfoHandle);


    public native static void jni_SetImportLayerName(long handle, String[] layerNames);

    public native static void jni_SetConfigFilePath(long handle, String configFilePath);

    public native static String jni_GetConfigFilePath(long handle);

    public native static void jni_SetIsLatLonRange(long handle, boolean bIsLatLonRange);

    public native static boolean jni_GetIsLatLonRange(long handle);
}
