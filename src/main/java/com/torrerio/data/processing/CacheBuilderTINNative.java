/*
 * Declares the native TIN terrain cache builder as a public holder of static JNI methods, most of
 * which take the long from jni_New first and pair with jni_Delete. A second group takes no builder
 * handle and works directly from cache folders, config files and paths, while
 * jni_GetDealtOfEndLevel2 takes only a level. Build calls take a progress handle, and
 * jni_CreateCacheManager returns a further long that pairs with jni_DeleteCacheManager.
 */
package com.torrerio.data.processing;

public class CacheBuilderTINNative {
    public static native long jni_New();

    public static native void jni_Delete(long handle);

    public static native long jni_NewSelfEventHandle(CacheBuilderTIN builder);

    /**
     * Unlike the other dataset setters, it returns a long, while jni_SetDatasetImage returns void.
     */
    public static native long jni_SetDataset(long handle, long datasetHandle);

    public static native void jni_SetDatasetImage(long handle, long datasetHandle);

    public static native String jni_GetOutputFolder(long handle);

    public static native void jni_SetOutputFolder(long handle, String outputFolder);

    public static native String jni_GetCacheName(long handle);

    public static native void jni_SetCacheName(long handle, String cacheName);

    public static native int jni_GetBeginLevel(long handle);

    public static native void jni_SetBeginLevel(long handle, int level);

    public static native int jni_GetEndLevel(long handle);

    public static native void jni_SetEndLevel(long handle, int level);

    public static native boolean jni_IsEncodeDXT(long handle);

    public static native void jni_SetEncodeDXT(long handle, boolean value);

    public static native int jni_GetProcessThreadsCount(long handle);

    public static native void jni_SetProcessThreadsCount(long handle, int value);

    public static native int jni_GetTilingScheme(long handle);

    public static native void jni_SetTilingScheme(long handle, int value);

    /**
     * Both take a caller-supplied double array whose length the signature does not fix, so the
     * native side decides how many bounds values it reads or writes.
     */
    public static native void jni_GetBounds(long handle, double[] bounds);

    public static native void jni_SetBounds(long handle, double[] bounds);

    public static native void jni_SetClipRegion(long handle, long regionHandle);

    public static native boolean jni_IsBuildNormalMap(long handle);

    public static native void jni_SetBuildNormalMap(long handle, boolean value);

    public static native boolean jni_IsCompressed(long handle);

    public static native void jni_SetCompressed(long handle, boolean value);

    public static native int jni_GetNormalSize(long handle);

    public static native void jni_SetNormalSize(long handle, int value);

    public static native int jni_GetStoreType(long handle);

    public static native void jni_SetStoreType(long handle, int value);

    public static native double jni_GetDealtOfEndLevel(long handle);

    public static native void jni_SetDealtOfEndLevel(long handle, double value);

    public static native double jni_GetDealtOfEndLevel2(int endLevel);

    /**
     * Unlike the other builders, the build calls here are split by output kind, and their second
     * long is named progressHandle rather than selfEventHandle.
     */
    public static native boolean jni_BuildTIN(long handle, long progressHandle);

    public static native boolean jni_BuildOSGB(long handle, long progressHandle);

    public static native boolean jni_BuildWaterMask(String sImage, String sConfigFilePath, String sCacheFolder, String sMaskCacheFolder);

    public static native boolean jni_CombineTerrainTIN(String sCacheFileNames, String sCacheFolder, String sCacheConfigFile, String sNewCacheFolder);

    public static native boolean jni_ConvertTinToOsgb(String sConfigFile, String sCacheFolder, String sOutPath, long[] pHandle);

    public static native boolean jni_CompactCacheFiles(String sConfig, String sCacheFolder, String sOutputFolder);

    public static native void jni_DeleteSelfEventHandle(long eventHandle);

    /**
     * There are four combine variants: by tile index and level, by file handles into an outHandle,
     * by tileset handles, and by index with sub-file names and sizes. The byte[] forms return
     * data, while the boolean form takes an outHandle.
     */
    public static native byte[] jni_CombineTerrainTINTiles(long handle, int xStartIndex, int yStartIndex, int levelIndex);

    public static native boolean jni_CombineTerrainTINTiless(long handle, long[] jFiles, long outHandle);

    public static native byte[] jni_CombineTerrainTINTiles3(long handle, long[] tileSetHandle);

    public static native byte[] jni_CombineTerrainTINTiles2(long handle, int xStartIndex, int yStartIndex, int levelIndex, String[] subFiles, long[] dataSize);

    public static native boolean jni_GetTINTile(long handle, long outHandle);

    public static native boolean jni_CombineTerrainTINConfigFile(String sCacheFileName, String[] sConnectionInfo, boolean bUseCSF);

    public static native boolean jni_GetDefaultLevel(long handle, double resolution, int[] levels);

    public static native boolean jni_GetTerrainBlocks(long handle, int level, int[] blockSize);

    public static native boolean jni_GenerateLeafTile(long handle, long leafTileHandle, long gridMatrixHandle);

    public static native boolean jni_GenerateParentTile(long handle, long parentTileHandle, long gridMatrixHandle);

    /**
     * The leaf and parent block calls differ in argument order. The leaf call takes beginCol,
     * beginRow, blockCol, blockRow, while the parent call takes beginCol, beginRow, endRow,
     * endCol. Both give bounds as right, top, left, bottom.
     */
    public static native boolean jni_GenerateLeafBlock(long handle, int beginCol, int beginRow, int blockCol, int blockRow, int level, double right, double top, double left, double bottom, double[] paletteLevel, long pHandle);

    public static native boolean jni_GenerateParentBlock(long handle, int beginCol, int beginRow, int endRow, int endCol, int level, double right, double top, double left, double bottom, double[] paletteLevel, long pHandle);

    public static native boolean jni_GenerateConfigFile(long handle, String sConfigFile);

    public static native boolean jni_BuildAvailableBoundsInfo(String sTxtPath);

    public static native void jni_SetBlockFactor(long handle, int blockFactor);

    public static native int jni_GetBlockFactor(long handle);

    public static native String jni_GetZField(long handle);

    public static native void jni_SetZField(long handle, String sZField);

    /**
     * The elevation limits are boxed Double objects, so the native side receives objects rather
     * than primitive doubles.
     */
    public static native boolean jni_LimitTerrainTIN(String sCacheFileName, String sCacheFolder, Double maxElevation, Double minElevation);

    public static native boolean jni_BuildSpatialIndex(String sConfig);

    public static native boolean jni_BuildNormalMap(long gridDatasetHandle, String sCacheFolder, String sOutputFileFolder, int normalSize);

    public static native boolean jni_IsBuildCalculationData(long handle);

    public static native void jni_SetIsBuildCalculationData(long handle, boolean isBuildCalculationData);

    public static native void jni_SetConnectionInfo(long handle, String connectionInfo);

    /**
     * The long returned here pairs by name with the argument of jni_DeleteCacheManager.
     */
    public static native long jni_CreateCacheManager(long handle);

    public static native void jni_DeleteCacheManager(long cacheManger);

    /**
     * The dataset handle array and the field name array are passed side by side, with no length
     * check on the Java side.
     */
    public static native void jni_SetDatasetsList(long handle, long[] datasets, String[] fieldNames);

    public static native boolean jni_IsAccuracy(long handle);

    public static native void jni_SetIsAccuracy(long handle, boolean accuracy);

    public static native boolean jni_Append(String targetFolder, String sourceFolder);

    /**
     * The password is held on the builder handle through this getter and setter, whereas the other
     * builders pass a password into each build call.
     */
    public static native String jni_GetPassword(long handle);

    public static native void jni_SetPassword(long handle, String password);

}
