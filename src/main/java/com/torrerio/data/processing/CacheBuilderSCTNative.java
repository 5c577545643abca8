/*
 * Declares the native terrain cache builder as static JNI methods on long handles, and the private
 * constructor means the class is never instantiated. jni_New yields the builder handle, and every
 * other method except jni_NewSelfEventHandle takes a long handle first. The build methods also
 * take the self event handle obtained for a TerrainCacheBuilder, and unlike the image builder, no
 * setter here takes a storage handle.
 */
package com.torrerio.data.processing;

class CacheBuilderSCTNative {

    /**
     * Private and empty, so the class serves only as a holder for the static natives.
     */
    private CacheBuilderSCTNative() {

    }

    public static native long jni_New();

    /**
     * The returned long goes with jni_DeleteSelfEventHandle, declared right after, and with the
     * selfEventHandle argument of the build methods.
     */
    public static native long jni_NewSelfEventHandle(TerrainCacheBuilder builder);

    public static native void jni_DeleteSelfEventHandle(long handle);

    public static native void jni_SetDataset(long handle, long datasetHandle);

    public static native String jni_GetOutputFolder(long handle);

    public static native void jni_SetOutputFolder(long handle, String outputFolder);

    public static native String jni_GetCacheName(long handle);

    public static native void jni_SetCacheName(long handle, String cacheName);

    public static native long jni_GetClipRegion(long handle);

    public static native void jni_SetClipRegion(long handle, long regionHandle);

    public static native int jni_GetBeginLevel(long handle);

    public static native void jni_SetBeginLevel(long handle, int level);

    public static native int jni_GetEndLevel(long handle);

    public static native void jni_SetEndLevel(long handle, int level);

    public static native int jni_GetDefaultBeginLevel(long handle);

    public static native int jni_GetDefaultEndLevel(long handle);

    public static native int jni_GetSampleSize(long handle);

    public static native void jni_SetSampleSize(long handle, int size);

    /**
     * Delete takes only the builder handle, unlike the image builder, whose delete also takes a
     * second handle.
     */
    public static native void jni_Delete(long handle);

    public static native boolean jni_Build(long handle, long selfEventHandle);

    public static native boolean jni_ComputeLevel(long handle);

    public static native String jni_ComputeImageFileName(long handle);

    public static native String jni_ComputeImageFileName(long handle, int nLevel);

    public static native boolean jni_ToFile(long handle, String toFileFullName);

    public static native boolean jni_FromFile(long handle, String fileFullName);

    public static native boolean jni_BuildWithPassword(long handle, long selfEventHandle, String password);

    public static native int jni_GetStorageType(long handle);

    public static native void jni_SetStorageType(long handle, int storageType);

    public static native int jni_GetCompressType(long handle);

    public static native void jni_SetCompressType(long handle, int type);

    public static native int jni_GetEncodeType(long handle);

    public static native void jni_SetEncodeType(long handle, int type);

    /**
     * Overloaded natives bind to JNI symbols that encode their argument signature, so the two
     * forms need separate native functions.
     */
    public static native boolean jni_BuildWithoutConfigFile(long handle, long selfEventHandle);

    public static native boolean jni_BuildWithoutConfigFile(long handle, long selfEventHandle, String password);

    public static native double[] jni_GetOutputScales(long handle);

    /**
     * Returns a boolean, unlike most setters in this class, which return void.
     */
    public static native boolean jni_SetOutputScales(long handle, double[] ratios);

    public static native int jni_GetOutputScalesCount(long handle);

    public static native boolean jni_SetOutputScaleCaptions(long handle, double[] ratios, String[] scaleCatpions);

    public static native boolean jni_GetOutputScaleCaptions(long handle, double[] ratios, String[] scaleCatpions);

    public static native boolean jni_ComputeOutputScales(long handle);

    public static native double[] jni_GetDefaultOutputScales(long handle);

    public static native int jni_GetDynamicPrjCoordSysType(long handle);

    public static native void jni_SetDynamicPrjCoordSysType(long handle, int type);

    /**
     * Bounds order is left, top, right, bottom, then scaleDenominator, which differs by name from
     * the image builder's xmin, ymin, xmax, ymax, zoom.
     */
    public static native long jni_GetTiles(long handle, double left, double top, double right, double bottom, double scaleDenominator);

    /**
     * Block scale and thread count are plain int pairs here, while the image builder exposes them
     * only in its suffix-2 set.
     */
    public static native int jni_GetBlockScale(long handle);

    public static native void jni_SetBlockScale(long handle, int blockScale);

    public static native int jni_GetProcessThreadsCount(long handle);

    public static native void jni_SetProcessThreadsCount(long handle, int threadCount);

}
