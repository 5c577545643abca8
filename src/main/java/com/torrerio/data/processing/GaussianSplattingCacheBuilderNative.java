/*
 * Declares the static native functions the cache builder calls: jni_NewIndex creates a builder and
 * returns its handle, jni_DeleteIndex frees it, and every other function takes that handle first
 * to get or set one build option or to run the build.
 */
package com.torrerio.data.processing;

public class GaussianSplattingCacheBuilderNative {
	
	public static native long jni_NewIndex();
	
	public static native void jni_DeleteIndex(long handle);
	
	/**
	 * Returns the boolean that buildFromPLY passes on to its caller.
	 */
	public static native boolean jni_SpatialIndexBuild(long handle);

	public static native void jni_SetSpatialIndexCacheName(long handle, String cacheName);

	public static native String jni_GetSpatialIndexCacheName(long handle);

	public static native void jni_SetSpatialIndexOutputFolder(long handle, String value);

	public static native String jni_GetSpatialIndexOutputFolder(long handle);

	public static native int jni_GetGeometryCompressType(long handle);
	
	public static native void jni_SetGeometryCompressType(long handle,int compressType);
	
	public static native void jni_SetCacheVersion(long handle, long cacheVersion, int mode);	

	public static native void jni_SetSpatialIndexTilePyramidSplitType(long handle, int type);

	public static native int jni_GetSpatialIndexTilePyramidSplitType(long handle);
	
	public static native void jni_SetSpatialIndexFileType(long handle , int type);

	public static native int jni_GetSpatialIndexFileType(long handle);

	public static native void jni_SetSpatialIndexProcessFileType(long handle, int type);

	public static native int jni_GetSpatialIndexProcessFileType(long handle);

	public static native void jni_SetSpatialIndexProcessCacheVersion(long handle, int type);

	public static native int jni_GetPointCloudTileSplitType(long handle);

	public static native void jni_SetPointCloudTileSplitType(long handle, int type);

	/**
	 * keys and values are parallel arrays: values[i] is the String[] of file paths for the group
	 * named keys[i], alongside the setting's own native handle.
	 */
	public static native void jni_SetGaussianSplattingBuildSetting(long handle, long buildSettingHandle,String[] keys,Object[] values);
	
}
