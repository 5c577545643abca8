/*
 * Declares the native entry points for a cache builder as static methods, most of which take a
 * long handle that jni_New or jni_New1 returns and jni_Delete frees. Setters and getters pass
 * plain values, enum integers, or arrays, with bounds and position moving as double arrays. Some
 * methods take no handle and act on files and paths alone, such as the config file generators,
 * file combining and the database export calls.
 */
package com.torrerio.data.processing;

class OSGBCacheBuilderNative {
    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private OSGBCacheBuilderNative() {


    }


    public static native long jni_New();
    /**
     * Takes an existing native pointer plus a cache name and output directory, and returns a new
     * handle.
     */
    public static native long jni_New1(long lpCpp, String cacheName, String outputDirectory);
    public static native void jni_Delete(long handle);
    public static native void jni_SetDataset(long handle, long value);
    /**
     * Bounds travel as a double array; jni_GetBounds fills an array supplied by the caller.
     */
    public static native void jni_SetBounds(long handle, double[] value);
    public static native void jni_SetCacheName(long handle, String value);
    public static native void jni_SetOutputFolder(long handle, String value);
    public static native void jni_SetTileWidth(long handle, double value);
    public static native void jni_SetLODSize(long handle, int value);
    public static native int  jni_GetLODSize(long handle);
    /**
     * Scales and simplify values are sent as two parallel arrays, each scale paired with the value
     * at the same index.
     */
    public static native void jni_SetSimplifyPercent(long handle, int[] scales, double[] values);
    public static native void jni_SetTilePyramidSplitType(long handle, int value);
    public static native void jni_SetIsInstance(long handle, boolean value);
    public static native void jni_SetConnectionInfo(long handle, long value);
    public static native void jni_SetStorageType(long handle, int value);
    public static native void jni_SetTextureSharing(long handle, boolean value);
    public static native void jni_SetObjectFiltrateThreshold(long handle, double value);
    public static native void jni_SetDatasetArray(long handle, long[] value);
    /**
     * Builds with the given progress callback handle and returns the native success flag.
     */
    public static native boolean jni_Build(long handle, long progressCallBack);
    public static native void jni_GetBounds(long handle, double[] value);
    public static native String jni_GetCacheName(long value);
    public static native String jni_GetOutputFolder(long value);
    public static native int jni_GetTileSplitType(long handle);
    public static native void jni_SetTileSplitType(long handle, int value);
    public static native void jni_SetFileType(long handle, int value);
    public static native int  jni_GetFileType(long handle);
    public static native boolean jni_GetIsInstance(long handle);
    public static native void jni_SetIsCalNormal(long handle, boolean value);
    public static native boolean jni_GetIsCalNormal(long handle);
    public static native double  jni_GetTileWidth(long handle);
    public static native int  jni_GetTilePyramidSplitType(long handle);
    public static native void jni_SetMipmapCount(long handle, int value);
    public static native int  jni_GetMipmapCount(long handle);
    public static native double  jni_GetObjectFiltrateThreshold(long handle);
    public static native double  jni_GetOutputScale(long handle);
    public static native void jni_SetOutputScale(long handle, double value);
    public static native int  jni_GetProcessType(long handle);
    public static native void jni_SetProcessType(long handle, int value);
    public static native void jni_SetRecordset(long handle, long value);
    /**
     * Returns tile bounds as an Object array, with element types fixed by native code.
     */
    public static native Object[] jni_GetTileBounds(long handle);
    public static native int  jni_GetStorageType(long handle);
    public static native boolean  jni_GetTextureSharing(long handle);
    public static native double[] jni_GetSimplifyPercent(long handle);
    /**
     * Fills the caller's String array and returns an int.
     */
    public static native int jni_GetConnectionInfo(long handle, String[] value);
    public static native int  jni_GetProcessThreadsCount(long handle);
    public static native void jni_SetProcessThreadsCount(long handle, int value);
    /**
     * The two overloads differ only in the isPut flag; the URL list is passed as a String array.
     */
    public static native boolean jni_GenerateConfigFile(String configFilePath, double maxError, double modelScale, double texturemaxWidth, long MapCache, String[] uRL);
    public static native boolean jni_GenerateConfigFile(String configFilePath, double maxError, double modelScale, double texturemaxWidth, long MapCache, boolean isPut, String[] uRL);
    public static native boolean jni_ToFile(long handle, String filePath);
    public static native boolean jni_BuildWithoutConfigFile(long handle, long progressCallBack);
    /**
     * The first overload returns a long, which the second takes as lpTileInfoArrays to fill the
     * caller's path and bounds arrays.
     */
    public static native long jni_GetTileInfosArray(long handle, int[] simplifylevel);
    public static native void jni_GetTileInfosArray(long handle, long lpTileInfoArrays, String[] tilePaths, Object[] tileBoudns);
    /**
     * Passes the Java builder object itself to native code and receives a long handle.
     */
    public static native long jni_NewSelfEventHandle(OSGBCacheBuilder pSelf);
    /**
     * Numbered variants add a second map pointer and a texture size limit; variant 4 also takes
     * isPut, and variant 5 also takes a geoDataMap pointer.
     */
    public static native boolean jni_GenerateConfigFile3(String configFilePath, double maxError, double modelScale, double texturemaxWidth, long MapCache, long pDataMap, int textureMaxSize, String[] uRL);
    public static native boolean jni_GenerateConfigFile4(String configFilePath, double maxError, double modelScale, double texturemaxWidth, long MapCache, long pDataMap, int textureMaxSize, boolean isPut, String[] uRL);
    public static native boolean jni_GenerateConfigFile5(String configFilePath, double maxError, double modelScale, double texturemaxWidth, long MapCache, long pDataMap, long geoDataMap, int textureMaxSize, String[] uRL);
    public static native boolean jni_CombineOSGBFile(String strRootPath, String[] strOSGBFilePaths, double ratioX, double ratioZ, float tileWidth);
    /**
     * Database export calls take connection details and a coordinate type integer as arguments and
     * need no builder handle.
     */
    public static native boolean jni_OSGBFile2MongoDB(String strFilePath, String strMongoDB, String strPort, String strUserName, String strPassword, String strUserPassWord, int nCoordType, String strDataBase);
    public static native boolean jni_B3DMFile2MongoDB(String strFilePath, String strMongoDB, String strPort, String strUserName, String strPassword, String strUserPassWord, int nCoordType);
    public static native boolean jni_BuildTile(long handle, String[] strB3dmTilePaths, Object[] dBoundsOSGB, boolean bKeepMaterial, String strB3dmTilePathRoot);
    public static native void jni_SetPosition(long handle, double x, double y, double z);
    /**
     * Fills a caller-supplied double array, while jni_SetPosition takes x, y and z as separate
     * values.
     */
    public static native void jni_GetPosition(long handle, double[] value);

    /**
     * Takes a resolution plus voxel grid and region pointers and returns an array of longs.
     */
    public static native long[] jni_GetExtrudeRegionTexFromVoxelGrid(long lpCpp, double resolution, long pVoxelGrid, long pRegion);
    public static native boolean jni_IsRemoveNormal(long handle);
    public static native void jni_SetRemoveNormal(long handle, boolean value);
}
