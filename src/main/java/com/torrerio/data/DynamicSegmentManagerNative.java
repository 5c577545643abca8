package com.torrerio.data;

/**
 * Thin JNI bindings for DynamicSegmentManager. They are never instantiated. Handles are native
 * pointers passed as long.
 */
class DynamicSegmentManagerNative {
    
    private DynamicSegmentManagerNative() {
        
    }

    /**
     * The array must already be sized to the jni_GetCount result. The native side writes one info
     * handle per slot.
     */
    public static native void jni_GetDynamicSegmentInfos(long handle, long handle2, long[] arrlong);

    public static native boolean jni_RemoveDynamicSegmentInfos(long handle, long handle2);

    public static native void jni_GetAllDynamicSegmentInfos(long handle, long[] arrlong);

    public static native boolean jni_RemoveAllDynamicSegmentInfos(long handle);

    public static native int jni_GetCount(long handle, long handle2);

    public static native int jni_GetAllCount(long handle);

    /**
     * Integer-field overload: the new value arrives as a long.
     */
    public static native boolean jni_ProcessDynamicActions(long handle, int nIdxObj, long handle2, long handle3, long handle4);

    /**
     * Text-field overload.
     */
    public static native boolean jni_ProcessDynamicModifyActions1(long handle, int nIdxObj, long handle2, long handle3, String cFieldVale);

    /**
     * Floating-point-field overload.
     */
    public static native boolean jni_ProcessDynamicModifyActions2(long handle, int nIdxObj, long handle2, long handle3, double fFieldVale);

    public static native boolean jni_ProcessDynamicAddActions(long handle, int nID);

    public static native boolean jni_ProcessDynamicDeleteActions(long handle, int[] arrIDs);
}
