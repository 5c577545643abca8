/*
 * Declares static native methods that work on a native object reached through a long handle.
 * jni_New and jni_Clone return handles, and every other method takes a handle as its first
 * argument.
 */
package com.torrerio.data.conversion;

class ImportSettingUSGSDEMNative {

    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static methods.
     */
    private ImportSettingUSGSDEMNative() {
        //不提供构造方法
    }

    public static native long jni_New();

    public static native long jni_Clone(long handle);

    public static native void jni_Delete(long handle);

    public static native boolean jni_IsPyramidBuilt(long handle);

    public static native void jni_SetPyramidBuilt(long handle, boolean value);

    public static native String jni_GetTargetName(long handle);
    
    public static native void jni_SetIgnorMode(long handle, int ignoreValue);
    
    public static native int jni_GetIgnorMode(long handle);

    public static native int jni_GetIgnoreValueCount(long handle);

    public static native void jni_SetIgnoreValues(long handle, double[] ignoreValues);

    /**
     * This method returns void, so any values can reach Java only through the passed array.
     */
    public static native void jni_GetIgnoreValues(long handle, double[] ignoreValues);
    
}
