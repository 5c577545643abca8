/*
 * Declares JNI bindings for a terrain cache builder addressed by a native long handle named tt.
 * jni_New creates that handle and jni_Delete releases it. jni_NewSelfEventHandle and
 * jni_DeleteSelfEventHandle manage a separate handle tied to a TerrainCacheBuilder object. Levels,
 * scales and storage, compression and encoding types travel as plain ints, doubles and strings,
 * are saved or loaded with jni_ToFile and jni_FromFile, and are run through one of the build
 * calls.
 */
package com.torrerio.data.processing;

class CacheBuilderSCTNative
{
	/**
	 * All members are static, and the private constructor keeps the class from being instantiated
	 * outside itself.
	 */
	private CacheBuilderSCTNative()
	{
		// 不需要实现
	}

	public native static long jni_New();

	public native static long jni_NewSelfEventHandle(TerrainCacheBuilder tt);

	public native static void jni_DeleteSelfEventHandle(long tt);

	/**
	 * Setters here take the builder handle plus their values and never a separate dataset handle;
	 * this one binds data through a datasource handle.
	 */
	public native static void jni_SetDataset(long tt, long datasourcehandle);

	public native static String jni_GetOutputFolder(long tt);

	public native static void jni_SetOutputFolder(long tt, String outputfFolder);

	public native static String jni_GetCacheName(long tt);

	public native static void jni_SetCacheName(long tt, String cacheName);

	public native static long jni_GetClipRegion(long tt);

	public native static void jni_SetClipRegion(long tt, long regionhandle);

	public native static int jni_GetBeginLevel(long tt);

	public native static void jni_SetBeginLevel(long tt, int beginLevel);

	public native static int jni_GetEndLevel(long tt);

	public native static void jni_SetEndLevel(long tt, int endLevel);

	public native static int jni_GetDefaultBeginLevel(long tt);

	public native static int jni_GetDefaultEndLevel(long tt);

	public native static int jni_GetSampleSize(long tt);

	public native static void jni_SetSampleSize(long tt, int sampleSize);

	public native static void jni_Delete(long tt);

	/**
	 * The second long travels with the builder handle into jni_Build, jni_BuildWithPassword and
	 * both jni_BuildWithoutConfigFile overloads.
	 */
	public native static boolean jni_Build(long tt, long handle);

	public native static boolean jni_ComputeLevel(long tt);

	public native static String jni_ComputeImageFileName(long tt);

	public native static String jni_ComputeImageFileName(long tt, int level);

	public native static boolean jni_ToFile(long tt, String xmlFileName);

	public native static boolean jni_FromFile(long tt, String xmlFileName);

	public native static boolean jni_BuildWithPassword(long tt, long handle, String password);

	public native static int jni_GetStorageType(long tt);

	public native static void jni_SetStorageType(long tt, int storageType);

	public native static int jni_GetCompressType(long tt);

	public native static void jni_SetCompressType(long tt, int compressType);

	public native static int jni_GetEncodeType(long tt);

	public native static void jni_SetEncodeType(long tt, int encodeType);

	public native static boolean jni_BuildWithoutConfigFile(
			long tt, long handle);

	/**
	 * Same as the two-argument form but with a config file name string.
	 */
	public native static boolean jni_BuildWithoutConfigFile(
			long tt, long handle, String configFileName);

	public native static double[] jni_GetOutputScales(long tt);

	public native static boolean jni_SetOutputScales(long tt, double[] scales);

	public native static int jni_GetOutputScalesCount(long tt);

	public native static boolean jni_SetOutputScaleCaptions(long tt, double[] scales, String[] captions);

	public native static boolean jni_GetOutputScaleCaptions(long tt, double[] scales, String[] captions);

	public native static boolean jni_ComputeOutputScales(long tt);

	public native static double[] jni_GetDefaultOutputScales(long tt);

	public native static int jni_GetDynamicPrjCoordSysType(long tt);

	public native static void jni_SetDynamicPrjCoordSysType(long tt, int dynamicPrjCoordSysType);

	/**
	 * Takes a rectangle as minimum and maximum x and y plus a scale, and returns a native handle
	 * rather than Java objects.
	 */
	public native static long jni_GetTiles(long tt, double minX,
			double minY, double maxX, double maxY, double scale);


}
