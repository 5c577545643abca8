/*
 * Static JNI entry points for an import setting that also holds a world file path, a target name
 * and ignore values; every method but jni_New takes the long handle from jni_New or jni_Clone,
 * which is later passed to jni_Delete.
 */
package com.torrerio.data.conversion;

class ImportSettingGIFNative {

    private ImportSettingGIFNative(){
    }

    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native void jni_Delete(long handle);

    public static native boolean jni_IsImportingAsGrid(long handle);

    public static native void jni_SetImportingAsGrid(long handle, boolean value);

    public static native boolean jni_IsPyramidBuilt(long handle);

    public static native void jni_SetPyramidBuilt(long handle, boolean value);

    public static native String jni_GetWorldFilePath(long handle);

    public static native void jni_SetWorldFilePath(long handle,String worldFilePath);

    public static native String jni_GetTargetName(long handle);

    public static native void jni_SetIgnorMode(long handle, int value);

    public static native int jni_GetIgnorMode(long handle);

    public static native int jni_GetIgnoreValueCount(long handle);

    public static native void jni_SetIgnoreValues(long handle, double[] values);

    /**
     * Being void, it can return ignore values only by filling the array the caller passes in.
     */
    public static native void jni_GetIgnoreValues(long handle, double[] values);

}
