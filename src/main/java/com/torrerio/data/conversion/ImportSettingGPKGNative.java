/*
 * Static JNI entry points for GPKG import settings in native memory; jni_New or jni_Clone yields a
 * long handle that the other methods take first, with spatial index and target infos exchanged as
 * native handles.
 */
package com.torrerio.data.conversion;

class ImportSettingGPKGNative {

    private ImportSettingGPKGNative() {
        // 不提供构造函数
    }

    public static native long jni_New();


    public static native long jni_Clone(long handle);


    public static native void jni_Delete(long handle);


    public static native boolean jni_IsAttributeIgnored(long handle);


    public static native void jni_SetAttributeIgnored(long handle, boolean isAttributeIgnored);


    public static native long jni_GetSpatialIndex(long handle);


    public static native void jni_SetSpatialIndex(long handle, long spatialIndex);


    public static native long jni_GetTargetDataInfos(long handle, String dataSourceName);


    /**
     * This variant takes a connection string, an engine type code and an existing infos handle.
     */
    public static native long jni_GetTargetDataInfos2(long handle, String dataSourceConnectionstr, int engineType, long targetDatasetInfos);


    public static native void jni_SetTargetDataInfos(long handle, long targetDatasetInfos);
}
