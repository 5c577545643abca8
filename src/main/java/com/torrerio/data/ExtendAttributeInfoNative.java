package com.torrerio.data;

/**
 * Declares the native calls ExtendAttributeInfo makes on its handle: four string reads, plus
 * jni_Delete, which dispose calls before zeroing the handle.
 */
class ExtendAttributeInfoNative {
    private ExtendAttributeInfoNative() {

    }

    public static native void jni_Delete(long handle);

    public static native String jni_GetName(long handle);

    public static native String jni_GetType(long handle);

    public static native String jni_GetDefaultsValue(long handle);

    public static native String jni_GetDescription(long handle);
}
