/*
 * Static JNI entry points for GML import settings held in native memory under a long handle that
 * jni_New or jni_Clone returns and every other method takes first. Options are read and written in
 * getter/setter pairs. The spatial index and target dataset infos are themselves native handles
 * passed as longs, and the version is an int code.
 */
package com.torrerio.data.conversion;

class ImportSettingGMLNative {

    private ImportSettingGMLNative() {
        // 不提供构造函数
    }

    // ImportSettingGML
    public static native long jni_New();

    /**
     * Yields a second handle from an existing one, and no Java object keeps track of either.
     */
    public static native long jni_Clone(long handle);

    public static native void jni_Delete(long handle);

    public static native boolean jni_IsAttributeIgnored(long handle);

    public static native void jni_SetAttributeIgnored(long handle, boolean bIngnore);

    public static native long jni_GetSpatialIndex(long handle);

    public static native void jni_SetSpatialIndex(long handle, long spatialIndex);

    public static native long jni_GetTargetDataInfos(long handle, String dataSourceName);

    /**
     * Unlike jni_GetTargetDataInfos, this takes a connection string, an engine type code and an
     * existing infos handle rather than a data source name.
     */
    public static native long jni_GetTargetDataInfos2(long handle, String dataSourceConnectionstr, int engineType, long targetDatasetInfos);

    public static native void jni_SetTargetDataInfos(long handle, long targetDatasetInfos);

    public static native boolean jni_IsImportingAsCAD(long handle);

    public static native void jni_SetImportingAsCAD(long handle, boolean bImportingAsCAD);

    public static native int jni_GetVersion(long handle);

    public static native void jni_SetVersion(long handle, int version);

    public static native boolean jni_IsImportingByLayer(long handle);

    public static native void jni_SetImportingByLayer(long handle, boolean bImportingByLayer);

    public static native void jni_SetImportEmptyDT(long handle, boolean isImportEmptyDataset);

    public static native boolean jni_IsImportEmptyDT(long handle);
}
