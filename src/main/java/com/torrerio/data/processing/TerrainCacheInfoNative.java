/*
 * Declares the JNI calls behind TerrainCacheInfo; jni_GetLayersMesh returns an array of handles
 * that TerrainCacheInfo wraps as non-owning sub-cache objects.
 */
package com.torrerio.data.processing;

public class TerrainCacheInfoNative {
    public static native long jni_New();
    public static native void jni_Delete(long handle);
    public static native boolean jni_IsValid(long handle);
    public static native boolean jni_Load(long handle, String filename);
    public static native long[] jni_GetLayersMesh(long handle);
    public static native String jni_GetConnectionInfo(long handle);
    public static native int jni_GetType(long handle);
}
