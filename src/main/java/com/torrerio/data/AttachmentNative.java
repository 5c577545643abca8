/*
 * Native bindings for Attachment: jni_New returns the handle that every other call takes as its
 * first argument, and each setter reports success as a boolean.
 */
package com.torrerio.data;

public class AttachmentNative {

    private AttachmentNative(){}

    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native long jni_GetID(long handle);

    public static native boolean jni_SetID(long handle, long attachmentID);

    /**
     * The string getters return values built on the native side, and the Java wrappers pass them
     * on unchanged.
     */
    public static native String jni_GetExt (long handle);

    public static native boolean jni_SetExt(long handle, String ext);

    public static native String jni_GetName(long handle);

    public static native boolean jni_SetName(long handle, String attachmentName);

    public static native byte[] jni_GetData(long handle);

    public static native boolean jni_SetData(long handle, byte[] byteData);

}
