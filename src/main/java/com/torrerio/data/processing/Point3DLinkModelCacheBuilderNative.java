/*
 * Declares the native calls for a cache builder of linked 3D models, used as static methods with
 * no Java body. A builder is made with jni_New or jni_New1, which takes a dataset handle, output
 * folder and cache name. It is then configured through get and set pairs keyed by its long handle,
 * built, and released with jni_Delete. Values that come back as several numbers, such as bounds
 * and position, are written into arrays the caller supplies. Tile information is read in two calls
 * through a long reference.
 */
package com.torrerio.data.processing;

class Point3DLinkModelCacheBuilderNative {
    /**
     * The private constructor stops instances, and the class is package-private, so only code in
     * this package calls these methods.
     */
    private Point3DLinkModelCacheBuilderNative() {
    }

    public static native long jni_New();

    public static native long jni_New1(long datasetHandle, String outputFolder, String cacheName);

    /**
     * Takes the Java builder object itself and returns a long event handle. That is the kind of
     * long that jni_Build and jni_BuildWithoutConfigFile accept as progressEvent.
     */
    public static native long jni_NewSelfEventHandle(Point3DLinkModelCacheBuilder outerPoint3DLinkModelCacheBuilder);

    public static native void jni_Delete(long handle);

    public static native void jni_SetRecordset(long handle, long recordset);

    public static native void jni_SetDataset(long handle, long dataset);

    /**
     * Fills the caller's bounds array in place instead of returning a new one, so the caller must
     * allocate it first.
     */
    public static native void jni_GetBounds(long handle, double[] bounds);

    public static native void jni_SetBounds(long handle, double[] bounds);

    public static native String jni_GetCacheName(long handle);

    public static native void jni_SetCacheName(long handle, String cacheName);

    public static native String jni_GetOutputFolder(long handle);

    public static native void jni_SetOutputFolder(long handle, String outputFolder);

    public static native boolean jni_Build(long handle, long progressEvent);

    public static native double jni_GetOutputScale(long handle);

    public static native void jni_SetOutputScale(long handle, double outputScale);

    public static native double jni_GetTileWidth(long handle);

    public static native void jni_SetTileWidth(long handle, double tileWidth);

    public static native void jni_SetLODSize(long handle, int lodSize);

    public static native int jni_GetLODSize(long handle);

    public static native double[] jni_GetSimplifyPercent(long handle);

    /**
     * Levels and percents are passed as two separate arrays, and nothing on the Java side checks
     * that their lengths match.
     */
    public static native void jni_SetSimplifyPercent(long handle, int[] levels, double[] percents);

    public static native void jni_SetFileType(long handle, int fileType);

    public static native int jni_GetFileType(long handle);

    public static native int jni_GetProcessType(long handle);

    public static native void jni_SetProcessType(long handle, int processType);

    public static native double jni_GetObjectFiltrateThreshold(long handle);

    public static native void jni_SetObjectFiltrateThreshold(long handle, double objectFiltrateThreshold);

    public static native Object[] jni_GetTileBounds(long handle);

    /**
     * First of the two tile-info calls, and the returned long is the reference the four-argument
     * overload needs. The count argument is an int array because Java passes an int by value, so
     * only an array lets a number come back through it.
     */
    public static native long jni_GetTileInfosArray(long handle, int[] count);

    /**
     * Second step. It fills tileNames and tileBounds from the reference returned by the
     * overload above.
     */
    public static native void jni_GetTileInfosArray(long handle, long reference, String[] tileNames, Object[] tileBounds);

    public static native int jni_GetProcessThreadsCount(long handle);

    public static native void jni_SetProcessThreadsCount(long handle, int processThreadsCount);

    public static native void jni_SetPosition(long handle, double x, double y, double z);

    /**
     * Writes the position into the caller's values array, the counterpart of jni_SetPosition,
     * which takes x, y and z as separate doubles.
     */
    public static native void jni_GetPosition(long handle, double[] values);

    public static native String jni_GetScaleXField(long handle);

    public static native void jni_SetScaleXField(long handle, String scaleXField);

    public static native String jni_GetScaleYField(long handle);

    public static native void jni_SetScaleYField(long handle, String scaleYField);

    public static native String jni_GetScaleZField(long handle);

    public static native void jni_SetScaleZField(long handle, String scaleZField);

    public static native String jni_GetRotateXField(long handle);

    public static native void jni_SetRotateXField(long handle, String rotationXField);

    public static native String jni_GetRotateYField(long handle);

    public static native void jni_SetRotateYField(long handle, String rotationYField);

    public static native String jni_GetRotateZField(long handle);

    public static native void jni_SetRotateZField(long handle, String rotationZField);

    public static native String jni_GetModelPathField(long handle);

    public static native void jni_SetModelPathField(long handle, String modelPathField);

    /**
     * Takes a config file path and returns a boolean result. jni_BuildWithoutConfigFile below is
     * the build variant whose name points away from using such a file.
     */
    public static native boolean jni_ToFile(long handle, String configFilePath);

    public static native void jni_SetTileInfos(long handle, int level, int row, int col);

    public static native boolean jni_BuildWithoutConfigFile(long handle, long progressEvent);

    public static native String jni_GetMatrixField(long handle);

    public static native void jni_SetMatrixField(long handle, String matrixField);

    public static native int jni_GetAttributeExtentType(long handle);

    public static native void jni_SetAttributeExtentType(long handle, int attributeExtentType);

    /**
     * Takes the version as an int, where the point cloud builder takes a long and a count.
     */
    public static native void jni_SetCacheVersion(long handle, int p3DCacheVersion);

    public static native String jni_GetGameEngineAssetField(long handle);

    public static native void jni_SetGameEngineAssetField(long handle, String gameEngineAssetField);

    public static native String jni_GetUserIDField(long handle);

    public static native void jni_SetUserIDField(long handle, String userIDField);

    /**
     * Passes dataset handles and message strings as two parallel arrays in one call.
     */
    public static native void jni_SetDatasetSettingArray(long handle, long[] datasetArray, String[] messageArray);

    /**
     * A second simplify get and set pair, spelled as it stands, with the same parameter shapes as
     * jni_GetSimplifyPercent and jni_SetSimplifyPercent.
     */
    public static native double[] jni_getSimplifyPencents(long handle);

    public static native void jni_SetSimplifyPencents(long handle, int[] levels, double[] percents);
}
