package com.torrerio.data.processing;

/**
 * Static JNI entry points for the point 3D link model cache builder. Every method except the
 * constructors takes the native builder handle as its first argument, so the handle must still be
 * live.
 */
class Point3DLinkModelCacheBuilderNative {
    /**
     * Private constructor, since the class only groups native methods and is never instantiated.
     */
    private Point3DLinkModelCacheBuilderNative() {
    }

    public static native long jni_New();

    public static native long jni_New1(long dataset, String dataSet2DName, String outputFileFolder);

    /**
     * Creates a native builder that keeps a reference to the given Java builder for event
     * callbacks.
     */
    public static native long jni_NewSelfEventHandle(Point3DLinkModelCacheBuilder outerPoint3DLinkModelCacheBuilder);

    /**
     * Frees the native builder; the handle must not be passed to any other method afterwards.
     */
    public static native void jni_Delete(long obj);

    public static native void jni_SetRecordset(long obj, long recordset);

    public static native void jni_SetDataset(long obj, long dataset);

    /**
     * Fills the caller-supplied array with the bounds, so the array must already be allocated by
     * the caller.
     */
    public static native void jni_GetBounds(long obj, double[] bounds);

    public static native void jni_SetBounds(long obj, double[] bounds);

    public static native String jni_GetCacheName(long obj);

    public static native void jni_SetCacheName(long obj, String cacheName);

    public static native String jni_GetOutputFolder(long obj);

    public static native void jni_SetOutputFolder(long obj, String outputFolder);

    /**
     * Returns the native success flag; progressEvent is a native event handle, not a Java object.
     */
    public static native boolean jni_Build(long obj, long progressEvent);

    public static native double jni_GetOutputScale(long obj);

    public static native void jni_SetOutputScale(long obj, double outputScale);

    public static native double jni_GetTileWidth(long obj);

    public static native void jni_SetTileWidth(long obj, double tileWidth);

    public static native void jni_SetLODSize(long obj, int lodSize);

    public static native int jni_GetLODSize(long obj);

    /**
     * The getter returns percents only, while the setter takes parallel level and percent arrays,
     * which are expected to have equal length.
     */
    public static native double[] jni_GetSimplifyPercent(long obj);

    public static native void jni_SetSimplifyPercent(long obj, int[] levels, double[] percents);

    public static native void jni_SetFileType(long obj, int fileType);

    public static native int jni_GetFileType(long obj);

    public static native int jni_GetProcessType(long obj);

    public static native void jni_SetProcessType(long obj, int processType);

    public static native double jni_GetObjectFiltrateThreshold(long obj);

    public static native void jni_SetObjectFiltrateThreshold(long obj, double objectFiltrateThreshold);

    public static native Object[] jni_GetTileBounds(long obj);

    /**
     * Two-step read. This overload returns a native reference and writes the tile count into
     * count[0], so count needs at least one element.
     */
    public static native long jni_GetTileInfosArray(long obj, int[] count);

    /**
     * Second step. It fills filePath and fileNameObjects from the reference returned by the
     * overload above.
     */
    public static native void jni_GetTileInfosArray(long obj, long reference, String[] filePath, Object[] fileNameObjects);

    public static native int jni_GetProcessThreadsCount(long obj);

    public static native void jni_SetProcessThreadsCount(long obj, int processThreadsCount);

    public static native void jni_SetPosition(long obj, double x, double y, double z);

    public static native void jni_GetPosition(long obj, double[] values);

    public static native String jni_GetScaleXField(long obj);

    public static native void jni_SetScaleXField(long obj, String scaleXField);

    public static native String jni_GetScaleYField(long obj);

    public static native void jni_SetScaleYField(long obj, String scaleYField);

    public static native String jni_GetScaleZField(long obj);

    public static native void jni_SetScaleZField(long obj, String scaleZField);

    public static native String jni_GetRotateXField(long obj);

    public static native void jni_SetRotateXField(long obj, String rotationXField);

    public static native String jni_GetRotateYField(long obj);

    public static native void jni_SetRotateYField(long obj, String rotationYField);

    public static native String jni_GetRotateZField(long obj);

    public static native void jni_SetRotateZField(long obj, String rotationZField);

    public static native String jni_GetModelPathField(long obj);

    public static native void jni_SetModelPathField(long obj, String modelPathField);

    /**
     * Writes the current settings to the given config file path and returns whether that
     * succeeded.
     */
    public static native boolean jni_ToFile(long obj, String configFilePath);

    public static native void jni_SetTileInfos(long obj, int countX, int countY, int processTileLevel);

    public static native boolean jni_BuildWithoutConfigFile(long obj, long progressEvent);

    public static native String jni_GetMatrixField(long obj);

    public static native void jni_SetMatrixField(long obj, String matrixField);

    public static native int jni_GetAttributeExtentType(long obj);

    public static native void jni_SetAttributeExtentType(long obj, int attributeExtentType);

    public static native void jni_SetCacheVersion(long obj, int p3DCacheVersion);

    public static native String jni_GetGameEngineAssetField(long obj);

    public static native void jni_SetGameEngineAssetField(long obj, String gameEngineAssetField);

    public static native String jni_GetUserIDField(long obj);

    public static native void jni_SetUserIDField(long obj, String userIDField);

    /**
     * Parallel arrays: each dataset handle pairs with the message at the same index.
     */
    public static native void jni_SetDatasetSettingArray(long obj, long[] datasetArray, String[] messageArray);

    public static native double[] jni_getSimplifyPencents(long obj);

    public static native void jni_SetSimplifyPencents(long obj, int[] levels, double[] percents);
}
