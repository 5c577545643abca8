/*
 * Declares the native calls behind S3M2ThreeDTilesTool, keyed by the long handle that jni_New
 * returns and jni_Delete releases.
 */
package com.torrerio.data.processing;

public class S3M2ThreeDTilesToolNative {
    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native void jni_SetConfigFilePath(long handle,String configFilePath);

    public static native String jni_GetConfigFilePath(long handle);

    public static native void jni_SetOutputPath(long handle,String outputPath);

    public static native String jni_GetOutputPath(long handle);

    public static native String[] jni_GenerateNodeTileset(long handle);

    public static native boolean jni_To3DTiles(long handle, String tileset);

    public static native void jni_SaveConfigFile(long handle);
}
