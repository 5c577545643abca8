/*
 * Static JNI entry points for GRD import settings kept natively under a long handle from jni_New
 * or jni_Clone, covering pyramid building, target name, ignore mode and ignore values.
 */
package com.torrerio.data.conversion;

class ImportSettingGRDNative {
    private ImportSettingGRDNative(){}

    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native void jni_Delete(long handle);

    public static native boolean jni_IsPyramidBuilt(long handle);

    public static native void jni_SetPyramidBuilt(long handle,boolean isPyramidBuilt);

    public static native String jni_GetTargetName(long handle);

    public static native void jni_SetIgnorMode(long handle,int ignorMode);

    public static native int jni_GetIgnoreValueCount(long handle);

    public static native int jni_GetIgnorMode(long handle);


    public static native void jni_SetIgnoreValues(long handle,double[] values);

    /**
     * Returns nothing, so values come back only through the caller's array, whose length
     * jni_GetIgnoreValueCount supplies.
     */
    public static native void jni_GetIgnoreValues(long handle,double[] values);
}
