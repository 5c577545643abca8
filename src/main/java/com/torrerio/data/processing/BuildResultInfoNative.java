/*
 * Declares the native calls behind BuildResultInfo: creation, deletion, the picture count and raw
 * timing values, which BuildResultInfo divides by 1000. Every call except jni_New takes the
 * object's handle.
 */
package com.torrerio.data.processing;

class BuildResultInfoNative {

    private BuildResultInfoNative() {
    }
    public static native long jni_New();

    public static native void jni_Delete(long lHandle);

    public static native int jni_GetPictureCount(long lHandle);

    public static native int jni_GetBuildTime(long lHandle);

    public static native int jni_GetQueryTime(long lHandle);

    public static native int jni_GetDrawTime(long lHandle);

    public static native int jni_GetIoTime(long lHandle);

    public static native int jni_GetIoFileTime(long lHandle);

    public static native int jni_GetIoSaveTime(long lHandle);
}
