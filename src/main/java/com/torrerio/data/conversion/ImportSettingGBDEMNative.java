/*
 * Declares static JNI entry points for an import setting; every method but jni_New takes as its
 * first argument the long handle that jni_New or jni_Clone returns, and jni_Delete receives it
 * when done.
 */
package com.torrerio.data.conversion;

class ImportSettingGBDEMNative {

    private ImportSettingGBDEMNative(){
    }

    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native void jni_Delete(long handle);

    public static native boolean jni_IsPyramidBuilt(long handle);

    public static native void jni_SetPyramidBuilt(long handle, boolean value);

    public static native String jni_GetTargetName(long handle);

    public static native void jni_SetIgnorMode(long handle, int value);

    public static native int jni_GetIgnorMode(long handle);

    public static native int jni_GetIgnoreValueCount(long handle);

    public static native void jni_SetIgnoreValues(long handle, double[] values);

    /**
     * Being void, it can return values only by writing into the array the caller passes in.
     */
    public static native void jni_GetIgnoreValues(long handle, double[] values);

}
