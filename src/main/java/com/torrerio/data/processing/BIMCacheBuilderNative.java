/*
 * Declares the native entry points of a BIM cache builder as static methods, each taking a long
 * handle to a native builder object. A handle comes from jni_New, jni_New1 or
 * jni_NewSelfEventHandle and is passed to every other call until jni_Delete releases it. Settings
 * are pushed with the setters before jni_Build, jni_BuildWithoutConfigFile or jni_Append runs, and
 * values such as tile bounds and tile information are read back through getters. Several settings
 * cross the boundary as int codes or as further native handles rather than Java objects.
 */
package com.torrerio.data.processing;

public class BIMCacheBuilderNative {
    /**
     * Private constructor, so the class only holds static native methods and cannot be
     * instantiated.
     */
    private BIMCacheBuilderNative() {
    }

    public static native long jni_New();

    /**
     * Creates a native builder and hands the given Java BIMCacheBuilder object to native code
     * along with it, returning the new handle.
     */
    public static native long jni_NewSelfEventHandle(BIMCacheBuilder listener);

    /**
     * Takes a native dataset handle plus the output folder and cache name, so the
     * builder is bound to its output at creation.
     */
    public static native long jni_New1(long datasetHandle, String outputFolder, String name);

    /**
     * Releases the native builder behind handle, after which that handle is no longer valid for
     * the other calls here.
     */
    public static native void jni_Delete(long handle);

    /**
     * Recordset and dataset are passed as native handles of those objects, not as Java references.
     */
    public static native void jni_SetRecordset(long handle, long value);

    public static native void jni_SetDataset(long handle, long value);

    public static native void jni_SetFieldNames(long handle, String[] value);

    /**
     * Writes the bounds into the array the caller allocates instead of returning a new one.
     */
    public static native void jni_GetBounds(long handle, double[] bounds);

    public static native void jni_SetBounds(long handle, double[] bounds);

    public static native String jni_GetCacheName(long handle);

    public static native void jni_SetCacheName(long handle, String value);

    public static native String jni_GetOutputFolder(long handle);

    public static native void jni_SetOutputFolder(long handle, String value);

    /**
     * Returns only the captions, while the setter takes scales and captions as two parallel arrays
     * matched by index.
     */
    public static native String[] jni_GetOutputScaleCaptions(long handle);

    public static native void jni_SetOutputScaleCaptions(long handle, double[] scales, String[] captions);

    /**
     * Runs the build with the settings applied to handle; progressObject is another native handle,
     * and the outcome is returned as a boolean.
     */
    public static native boolean jni_Build(long handle, long progressObject);

    public static native double jni_GetOutputScale(long handle);

    public static native void jni_SetOutputScale(long handle, double value);

    public static native int jni_GetDynamicPrjCoordSysType(long handle);

    public static native void jni_SetDynamicPrjCoordSysType(long handle, int type);

    public static native double jni_GetTileWidth(long handle);

    public static native void jni_SetTileWidth(long handle, double value);

    public static native double jni_GetTileHeight(long handle);

    public static native void jni_SetTileHeight(long handle, double value);

    public static native int jni_GetLODSize(long handle);

    public static native void jni_SetLODSize(long handle, int value);

    public static native int jni_GetStorageType(long handle);

    public static native void jni_SetStorageType(long handle, int type);

    /**
     * Both connection-info calls pass a second native handle instead of a Java value, so the
     * getter works on an object the caller already holds.
     */
    public static native void jni_GetConnectionInfo(long handle, long value);

    public static native void jni_SetConnectionInfo(long handle, long value);

    /**
     * The getter returns percentages only; the setter pairs each entry in level with the
     * percentage at the same index in percent.
     */
    public static native double[] jni_GetSimplifyPercent(long handle);

    public static native void jni_SetSimplifyPercent(long handle, int[] level, double[] percent);

    public static native int jni_GetTilePyramidSplitType(long handle);

    public static native void jni_SetTilePyramidSplitType(long handle, int type);

    public static native boolean jni_GetIsInstance(long handle);

    public static native void jni_SetIsInstance(long handle, boolean bValue);

    public static native int jni_GetMipmapCount(long handle);

    public static native void jni_SetMipmapCount(long handle, int value);

    public static native int jni_GetFileType(long handle);

    public static native void jni_SetFileType(long handle, int value);

    public static native int jni_GetProcessType(long handle);

    public static native void jni_SetProcessType(long handle, int value);

    public static native int jni_GetAttributeExtentType(long handle);

    public static native void jni_SetAttributeExtentType(long handle, int value);

    public static native double jni_GetObjectFiltrateThreshold(long handle);

    public static native void jni_SetObjectFiltrateThreshold(long handle, double value);

    /**
     * Returns the tile bounds as a generic Object array whose element type is decided by native
     * code.
     */
    public static native Object[] jni_GetTileBounds(long handle);

    /**
     * Sets several datasets at once, passed as an array of native handles.
     */
    public static native void jni_SetDatasetArray(long handle, long[] datasetArray);

    /**
     * The first overload writes the tile count into tileCount[0] and returns a
     * native handle to the tile information.
     */
    public static native long jni_GetTileInfosArray(long handle, int[] tileCount);

    /**
     * Second step after the first overload: it takes the tileInfosHandle returned there together
     * with arrays for tile ids and tile bounds to be filled from it.
     */
    public static native void jni_GetTileInfosArray(long handle, long tileInfosHandle, String[] tileIds, Object[] tileBounds);

    public static native boolean jni_GetIsCalNormal(long handle);

    public static native void jni_SetIsCalNormal(long handle, boolean isCalNormal);

    public static native boolean jni_IsRemoveNormal(long handle);

    public static native void jni_SetRemoveNormal(long handle, boolean isRemoveNormal);

    public static native boolean jni_IsCalTangentAndBinormal(long handle);

    public static native void jni_SetIsCalTangentAndBinormal(long handle, boolean isCalTangentAndBinormal);

    public static native int jni_GetVertexOptimizationType(long handle);

    public static native void jni_SetVertexOptimizationType(long handle, int vertexOptimizationType);

    public static native String jni_GetCategoryField(long handle);

    public static native void jni_SetCategoryField(long handle, String strCategoryField);

    /**
     * All arrays after datasetHandles describe the datasets element by element, so they are read in
     * parallel by index.
     */
    public static native void jni_SetDatasetSettingArray(long handle, long[] datasetHandles, String[] userIDFields, String[] categoryFields, String[] fieldNames, int[] startFieldIndexes, int[] endFieldIndexes, int[] vertexWeights);

    public static native int jni_GetProcessThreadsCount(long handle);

    public static native void jni_SetProcessThreadsCount(long handle, int value);

    /**
     * Fills the caller's point array, while jni_SetPosition takes x, y and z as three separate
     * values.
     */
    public static native void jni_GetPosition(long handle, double[] point);

    public static native void jni_SetPosition(long handle, double x, double y, double z);

    public static native int jni_GetLimitTextureSize(long handle);

    public static native void jni_SetLimitTextureSize(long handle, int size);

    public static native int jni_GetTextureProcessing(long handle);

    public static native void jni_SetTextureProcessing(long handle, int type);

    public static native int jni_GetCompressedTextureType(long handle);

    public static native void jni_SetCompressedTextureType(long handle, int type);

    public static native boolean jni_IsHasOutLine(long handle);

    public static native void jni_SetHasOutLine(long handle, boolean hasOutline);

    public static native String jni_GetUserIDField(long handle);

    public static native void jni_SetUserIDField(long handle, String userIDField);

    /**
     * Only a setter exists for the cache version; this class has no matching getter.
     */
    public static native void jni_SetCacheVersion(long handle, int cacheVersion);

    public static native int jni_GetMultiTextureMode(long handle);

    public static native void jni_SetMultiTextureMode(long handle, int multiTextureMode);

    public static native int jni_GetVertexWeightMode(long handle);

    public static native void jni_SetVertexWeightMode(long handle, int vertexWeightMode);

    public static native String jni_GetAssociateMaterialFile(long handle);

    public static native void jni_SetAssociateMaterialFile(long handle, String associateMaterialFile);

    public static native int jni_GetSecondTextureType(long handle);

    public static native void jni_SetSecondTextureType(long handle, int secondTextureType);

    public static native int jni_GetMaterialType(long handle);

    public static native void jni_SetMaterialType(long handle, int materialType);

    public static native int jni_GetGlobeType(long handle);

    public static native void jni_SetGlobeType(long handle, int globeType);

    /**
     * Takes a folder path for the configuration and index files and returns a boolean result;
     * jni_BuildWithoutConfigFile is the build call that leaves the config file out.
     */
    public static native boolean jni_ToConfigAndIndexFile(long handle, String configFolderPath);

    public static native boolean jni_BuildWithoutConfigFile(long handle, long progressObject);

    /**
     * Adds to an existing cache; updateType is passed as an int code and createConfigFile chooses
     * whether a config file is created.
     */
    public static native void jni_Append(long handle, int updateType, boolean createConfigFile);

}
