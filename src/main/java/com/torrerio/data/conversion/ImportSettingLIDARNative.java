/*
 * Declares the static native entry points behind ImportSettingLIDAR, each taking the native
 * settings object's handle as a long; the private constructor prevents instantiation.
 */
package com.torrerio.data.conversion;

class ImportSettingLIDARNative {
    private ImportSettingLIDARNative() {
    }

    /**
     * jni_New and jni_Clone return new native handles, which ImportSettingLIDAR releases through
     * jni_Delete in dispose.
     */
    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native void jni_Delete(long handle);

    public static native boolean jni_IsAttributeIgnored(long handle);//返回　导入时是否忽略属性信息

    public static native void jni_SetAttributeIgnored(long handle, boolean value);//设置　导入时是否忽略属性信息

    public static native long jni_GetSpatialIndex(long handle);

    /**
     * A spatialIndexHandle of 0 is passed when no index is wanted.
     */
    public static native void jni_SetSpatialIndex(long handle, long spatialIndexHandle);

    public static native long jni_GetTargetDataInfos(long handle, String stringtest);

    public static native long jni_GetTargetDataInfos2(long handle, String stringtest, int dataType, long infosHandle);

    public static native void jni_SetTargetDataInfos(long handle, long infosHandle);
    
    public static native boolean jni_IsImportingAs3D(long handle);
    public static native void jni_SetImportingAs3D(long handle, boolean value);

}
