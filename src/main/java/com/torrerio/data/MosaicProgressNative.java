/*
 * Static native bindings for the progress object, all keyed by the handle from jni_New;
 * jni_NewSelfEventHandle also receives the Java MosaicProgress and returns a second handle that
 * jni_DeleteSelfEventHandle takes back.
 */
package com.torrerio.data;

class MosaicProgressNative {
    private MosaicProgressNative() {
        //隐藏构造函数
    }

    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native long jni_NewSelfEventHandle(long handle, MosaicProgress progress);

    public static native void jni_DeleteSelfEventHandle(long handle, long eventHandle);

    public static native String jni_GetTile(long handle);

    public static native String jni_GetMessage(long handle);

    public static native double jni_GetPercent(long handle);

    public static native boolean jni_GetCancel(long handle);

    public static native void jni_SetCancel(long handle, boolean cancel);
}
