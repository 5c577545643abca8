/*
 * Static native entry points behind the TIN cache builder. Most take the builder's native handle,
 * from jni_New, as their first argument and act on that one object. The tiling scheme, normal-map
 * flag, normal size and explicit end-level tolerance calls take no handle, so their values are not
 * tied to one builder. The standalone conversion, combining and compacting calls work only on
 * paths, arrays or an info handle.
 */
package com.torrerio.data.processing;

public class CacheBuilderTINNative {
	
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	/**
	 * Receives the Java builder itself; the returned handle is passed to the build calls and must
	 * be freed with jni_DeleteSelfEventHandle.
	 */
	public static native long jni_NewSelfEventHandle(CacheBuilderTIN builder);

	public static native void jni_SetDataset(long handle, long hDataset);
	
	public static native void jni_SetDatasetImage(long handle, long hDataset);

	public static native String jni_GetOutputFolder(long handle);

	public static native void jni_SetOutputFolder(long handle, String value);
	
	public static native String jni_GetCacheName(long handle);
	
	public static native void jni_SetCacheName(long handle, String value);
	
	public static native int jni_GetBeginLevel(long handle);
	
	public static native void jni_SetBeginLevel(long handle, int value);
	
	public static native int jni_GetEndLevel(long handle);
	
	public static native void jni_SetEndLevel(long handle, int value);
	
	public static native boolean jni_IsEncodeDXT(long handle);
	
	public static native void jni_SetEncodeDXT(long handle, boolean value);
	
	public static native int jni_GetProcessThreadsCount(long handle);
	
	public static native void jni_SetProcessThreadsCount(long handle, int value);
	
	public static native int jni_GetTilingScheme();
	
	public static native void jni_SetTilingScheme(int value);
	
	/**
	 * Fills the caller's four-element array in place rather than returning a new one.
	 */
	public static native void jni_GetBounds(long handle,double[] value);
	
	public static native void jni_SetBounds(long handle, double[] value);
	
	public static native void jni_SetClipRegion(long handle,long hClipRegion);
	
	public static native boolean jni_IsBuildNormalMap();
	
	public static native void jni_SetBuildNormalMap(boolean value);
	
	public static native boolean jni_IsCompressed(long handle);
	
	public static native void jni_SetCompressed(long handle,boolean value);
	
	public static native int jni_GetNormalSize();
	
	public static native void jni_SetNormalSize(int value);
	
	public static native int jni_GetStoreType(long handle);
	
	public static native void jni_SetStoreType(long handle, int value);
	
	public static native double jni_GetDealtOfEndLevel();
	
	public static native void jni_SetDealtOfEndLevel(long handle, double value);
	
	/**
	 * Takes the end level and returns a derived tolerance, used when no explicit tolerance has
	 * been set.
	 */
	public static native double jni_GetDealtOfEndLevel2(int endLevel);
	

	public static native boolean jni_BuildTIN(long handle, long eventHandle);

	public static native boolean jni_BuildOSGB(long handle, long eventHandle);
	
	public static native boolean jni_BuildWaterMask(String demPath,String maskPath,String outPath,String cacheType);
	
	/**
	 * The last argument is the event handle of the most recently constructed builder, or 0.
	 */
	public static native boolean jni_CombineTerrainTIN(String baseMapPath,String terrainPath,String clipPath,String outPath, long selfEventHandle);
	
	public static native boolean jni_ConvertTinToOsgb(String inTinPath, String baseMapUDBPath,
			String outOsgbPath, long[] arrImage);
	
	public static native boolean jni_CompactCacheFiles(String basePath, String inFiles, String outPath);
	
	public static native void jni_DeleteSelfEventHandle(long selfEventHandle);

    public static native byte[] jni_CombineTerrainTINTiles(long info, int i, int j, int k); 
    
    public static native boolean jni_CombineTerrainTINConfigFile(String strOutConfigPathName, String[] strArrInFiles);
}
