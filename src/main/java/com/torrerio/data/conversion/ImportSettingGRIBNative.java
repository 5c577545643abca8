/*
 * Static JNI entry points for GRIB import settings held natively under a long handle from jni_New
 * or jni_Clone. They switch grid import and pyramid building, set the multi-band import mode and
 * ignore mode as int codes, and exchange ignore values.
 */
package com.torrerio.data.conversion;

class ImportSettingGRIBNative {
    private ImportSettingGRIBNative(){}

    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native void jni_Delete(long handle);

    public static native boolean jni_IsImportingAsGrid(long handle);

    public static native void jni_SetImportingAsGrid(long handle,boolean isImportingAsGrid);

    public static native boolean jni_IsPyramidBuilt(long handle);

    public static native void jni_SetPyramidBuilt(long handle,boolean isPyramidBuilt);

    public static native int jni_GetMultiBandImportMode(long handle);

    public static native void jni_SetMultiBandImportMode(long handle,int multiBandImportMode);

    public static native void jni_SetIgnorMode(long handle,int ignorMode);

    public static native int jni_GetIgnorMode(long handle);

    public static native int jni_GetIgnoreValueCount(long handle);

    public static native void jni_SetIgnoreValues(long handle,double[] values);

    /**
     * Fills the array the caller passes; size it first with jni_GetIgnoreValueCount.
     */
    public static native void jni_GetIgnoreValues(long handle,double[] values);
}
