/*
 * Declares the raw native entry points behind a map cache builder, with no Java-side logic of its
 * own. Most methods take a long handle that identifies a builder object living in native memory.
 * That handle comes from jni_New and stays valid until it is passed to jni_Delete. Settings are
 * read and written through paired getter and setter calls on that handle. Build calls may also
 * take a separate event handle created from a MapCacheBuilder instance.
 */
package com.torrerio.data.processing;

/**
 * Package-private and static-only, so only classes in this package can reach these bindings, and
 * no object state is kept here. Each method's name, parameter types and return type are what the
 * native library matches against, so renaming or re-typing one breaks the binding.
 */
class MapCacheBuilderNative {
    /**
     * The private constructor keeps the class from being instantiated, because every member is a
     * static native call.
     */
    private MapCacheBuilderNative() {
    }

    /**
     * Returns a new native builder handle. The caller owns it and must release it with jni_Delete
     * exactly once.
     */
    public static native long jni_New();

    /**
     * Frees the native builder. Passing the same handle to any other method afterwards refers to
     * released memory.
     */
    public static native void jni_Delete(long handle);

    public static native String jni_GetCacheName(long handle);

    /**
     * Takes no handle, so it can check a cache name before any builder exists.
     */
    public static native boolean jni_IsValidCacheName(String cacheName);

    public static native void jni_SetCacheName(long handle, String cacheName);

    public static native String jni_GetOutputFolder(long handle);

    public static native void jni_SetOutputFolder(long handle, String outputFolder);

    public static native boolean jni_IsTransparent(long handle);

    /**
     * The name ends in "Transparentc" and must stay that way, because the native symbol is bound
     * to that exact spelling.
     */
    public static native void jni_SetTransparentc(long handle, boolean transparent);

    public static native void jni_SetFillMargin(long handle, boolean fillMargin);

    public static native boolean jni_IsFillMargin(long handle);

    /**
     * The native side fills a caller-supplied array instead of returning one. The matching setter
     * takes its four values in the order left, bottom, right, top.
     */
    public static native void jni_GetBounds(long handle, double[] bounds);

    public static native void jni_SetBounds(long handle, double left, double bottom, double right, double top);

    public static native int jni_GetImageType(long handle);

    public static native void jni_SetImageType(long handle, int imageType);

    public static native int jni_GetStorageType(long handle);

    public static native void jni_SetStorageType(long handle, int storageType);

    public static native int jni_GetStrategy(long handle);

    public static native void jni_SetStrategy(long handle, int strategy);

    /**
     * Writes the current builder settings to a file. The boolean result reports success, in the
     * same way as the load and merge calls that follow.
     */
    public static native boolean jni_ToConfigFile(long handle, String configFile);

    /**
     * Loads settings from a file into this builder. jni_MergeConfigFile takes the same file
     * argument but combines the file with existing settings rather than replacing them.
     */
    public static native boolean jni_FromConfigFile(long handle, String configFile);

    public static native boolean jni_MergeConfigFile(long handle, String configFile);

    public static native int jni_GetImageSize(long handle);

    /**
     * The name keeps the "Iamge" spelling used by the native symbol.
     */
    public static native void jni_SetIamgeSize(long handle, int imageSize);

    public static native double[] jni_GetOutputScales(long handle);

    /**
     * Returns a boolean, so a rejected scale array can be detected by the caller.
     */
    public static native boolean jni_SetOutputScales(long handle, double[] scales);

    public static native int jni_GetOutputScalesCount(long handle);

    /**
     * Scales and captions are passed as parallel arrays, so each caption belongs to the scale at
     * the same index.
     */
    public static native boolean jni_SetOutputScaleCaptions(long handle, double[] scales, String[] captions);

    /**
     * Fills caller-supplied arrays. Their lengths are chosen on the Java side, and
     * jni_GetOutputScalesCount reports how many scales the builder holds.
     */
    public static native boolean jni_GetOutputScaleCaptions(long handle, double[] scales, String[] captions);

    /**
     * Links the builder to another native object by its handle. Only the handle value crosses the
     * boundary, not a Java object.
     */
    public static native void jni_SetMap(long handle, long mapHandle);

    /**
     * The eventHandle argument is the value produced by jni_NewSelfEventHandle. The int result is
     * passed back unchanged from native code.
     */
    public static native int jni_Build(long handle, long eventHandle, boolean buildTile);

    public static native boolean jni_BuildMVT(long handle, long eventHandle, boolean buildVectorTile, boolean buildStyle);

    public static native boolean jni_BuildMVTTile(long handle, int level, int row, int column);

    public static native int jni_BuildWithoutConfig(long handle, long eventHandle);

    public static native boolean jni_BuildMVTWithoutConfig(long handle, long eventHandle, boolean buildVectorTile, boolean buildStyle);

    public static native String jni_GetPassword(long handle);

    public static native void jni_SetPassword(long handle, String password);

    /**
     * Creates a native event handle tied to the given MapCacheBuilder instance, so that native
     * build code can reach that Java object. It must be released with jni_DeleteSelfEventHandle.
     */
    public static native long jni_NewSelfEventHandle(MapCacheBuilder builder);

    public static native void jni_DeleteSelfEventHandle(long eventHandle);

    /**
     * Returns a handle to a native region, not a Java object. jni_SetClipRegion takes the same
     * kind of handle.
     */
    public static native long jni_GetClipRegion(long handle);

    public static native void jni_SetClipRegion(long handle, long regionHandle);

    public static native int jni_GetImageCompress(long handle);

    public static native void jni_SetImageCompress(long handle, int compress);

    public static native void jni_GetIndexBounds(long handle, double[] bounds);

    public static native void jni_SetIndexBounds(long handle, double left, double bottom, double right, double top);

    /**
     * Takes the point as a double array, and the native side computes the file name from it and
     * the scale.
     */
    public static native String jni_ComputeImageFileName(long handle, double[] point, double scale);

    /**
     * Fills the caller's array with the bounds of the named image file, the same out-parameter
     * style used by jni_GetBounds.
     */
    public static native void jni_GetImageBounds(long handle, String fileName, double[] bounds);

    public static native boolean jni_ComputeOutputScales(long handle);

    /**
     * The name keeps the "Defulat" spelling used by the native symbol.
     */
    public static native double[] jni_GetDefulatOutputScales(long handle);

    public static native double[] jni_GetGlobalLevelScales(long handle);

    public static native double[] jni_GetGlobalIndexBounds(long handle);

    public static native String jni_GetHashCode(long handle);

    /**
     * Returns the raw bytes read by the native side for the given path, using the supplied
     * password.
     */
    public static native byte[] jni_GetImageData(long handle, String path, String password);

    public static native boolean jni_GetCacheUsingNewScheme(long handle);

    public static native void jni_SetCacheUsingNewScheme(long handle, boolean useNewScheme);

    public static native void jni_SetHashCodeEnabled(long handle, boolean enabled);

    public static native boolean jni_IsHashCodeEnabled(long handle);

    public static native int jni_GetVersion(long handle);

    public static native void jni_SetVersion(long handle, int version);

    public static native boolean jni_OriginalToCompact(long handle, String sourcePath, String targetPath, String password);

    /**
     * Unlike most methods here, the handle is the second argument, after the levels array. Calls
     * must follow this order.
     */
    public static native double[] jni_GlobalLevelToScale(int[] levels, long handle, int imageSize, double dpi);

    public static native int jni_GetTileType(long handle);

    public static native void jni_SetTileType(long handle, int tileType);

    public static native boolean jni_AppendBuild(long handle, long eventHandle);

    public static native double jni_GetDPI(long handle);

    public static native void jni_SetDPI(long handle, double dpi);

    public static native void jni_SetIsAppending(long handle, boolean appending);

    public static native boolean jni_IsAppending(long handle);

    public static native void jni_SetBigImageSize(long handle, int size);

    /**
     * Returns another native handle rather than a value, so the result has to be read through
     * further native calls.
     */
    public static native long jni_GetBuildResult(long handle);

    public static native String jni_GetResultInfo(long handle);

    public static native boolean jni_IsDeleteLogFile(long handle);

    public static native boolean jni_IsRecordBlockInfo(long handle);

    public static native boolean jni_IsRecordScaleInfo(long handle);

    public static native boolean jni_IsRecordTotalInfo(long handle);

    public static native void jni_SetIsDeleteLogFile(long handle, boolean value);

    public static native void jni_SetIsRecordBlockInfo(long handle, boolean value);

    public static native void jni_SetIsRecordScaleInfo(long handle, boolean value);

    public static native void jni_SetIsRecordTotalInfo(long handle, boolean value);

    public static native void jni_SetErrorLog(long handle, boolean enabled);

    public static native int jni_GetRevisionNumber(long handle);

    public static native void jni_SetRevisionNumber(long handle, int revisionNumber);

    public static native int jni_GetMaxRevisionNumber(long handle);

    /**
     * Passes both a dataset handle and a workspace handle in a single call.
     */
    public static native void jni_SetDataset(long handle, long datasetHandle, long workspaceHandle);

    public static native int jni_GetBuildThreadCount(long handle);

    public static native void jni_SetBuildThreadCount(long handle, int threadCount);

    public static native void jni_SetConnectionInfo(long handle, long connectionInfoHandle);

    /**
     * Fills the connection-info object identified by the second handle, which the caller must
     * already have created. The boolean result reports whether that succeeded.
     */
    public static native boolean jni_GetConnectionInfo(long handle, long connectionInfoHandle);

    public static native void jni_SetTileVersion(long handle, long tileVersionHandle);

    /**
     * Uses the same fill-in pattern as jni_GetConnectionInfo, but for a tile-version object.
     */
    public static native boolean jni_GetTileVersion(long handle, long tileVersionHandle);

    public static native boolean jni_CreateMongoDB(long handle);

    public static native boolean jni_UpdateMongoDB(long handle);

    public static native void jni_SetMultiProcessing(long handle, boolean multiProcessing);

    public static native boolean jni_IsMultiProcessing(long handle);

    public static native void jni_SetIgnoreInvalidDrawing(long handle, boolean value);

    public static native boolean jni_IsIgnoreInvalidDrawing(long handle);

    public static native void jni_SetMVTStyleWithoutFont(long handle, boolean value);

    public static native boolean jni_IsMVTStyleWithoutFont(long handle);

    public static native void jni_SetMVTWithAllField(long handle, boolean value);

    public static native boolean jni_IsMVTWithAllField(long handle);

    public static native void jni_SetMVTTileBuffer(long handle, int buffer);

    public static native int jni_GetMVTTileBuffer(long handle);

    public static native void jni_SetMVTTileExtent(long handle, int extent);

    public static native int jni_GetMVTTileExtent(long handle);

    public static native void jni_SetMVTWithoutFilter(long handle, boolean value);

    public static native boolean jni_IsMVTWithoutFilter(long handle);

    public static native void jni_SetMVTSimplifyGeometry(long handle, boolean value);

    public static native boolean jni_IsMVTSimplifyGeometry(long handle);

    /**
     * Static utility with no builder handle. It works only from the font path, the font name and
     * the index range, and returns a String.
     */
    public static native String jni_ExportGlyph(String fontFilePath, String fontName, int startIndex, int endIndex);

    /**
     * Copies MongoDB connection details into the builder in one call. The password is passed as a
     * plain String.
     */
    public static native void jni_MongoDB2Builder(long handle, String server, String database, String tileName, String user, String password);

    public static native void jni_SetBuildFromOriginalResolution(long handle, boolean value);

    public static native boolean jni_IsBuildFromOriginalResolution(long handle);

    public static native double jni_GetScaleOriginalResolution(long handle);

    public static native void jni_SetScaleOriginalResolution(long handle, double scale);

    public static native boolean jni_IsBuildTriangleListFile(long handle);

    public static native void jni_SetBuildTriangleListFile(long handle, boolean value);

    public static native void jni_SetMongoHighResolution(long handle, boolean value);

    public static native boolean jni_IsMongoHighResolution(long handle);
}
