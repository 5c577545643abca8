package com.torrerio.data.conversion;

/**
 * Static JNI bindings for GJB import settings; every call but jni_New takes the native handle as
 * its first argument, and jni_New returns it.
 */
class ImportSettingGJBNative {
	
    public native static long jni_New();

    public native static long jni_Clone(long jarg1);

    public native static void jni_Delete(long jarg1);

    public native static void jni_SetImportEmptyDT(long jarg1, boolean enable);

    public native static boolean jni_IsImportEmptyDT(long jarg1);

    public native static long jni_GetSpatialIndex(long jarg1);

    public native static void jni_SetSpatialIndex(long jarg1, long value);


    public native static void jni_SetImportLayerName(long jarg1, String[] layerSmIDs);

    public native static void jni_SetConfigFilePath(long jarg1, String configFilePath);

    public native static String jni_GetConfigFilePath(long jarg1);

    public native static void jni_SetIsLatLonRange(long jarg1, boolean bIsLatLonRange);

    public native static boolean jni_GetIsLatLonRange(long jarg1);
}
