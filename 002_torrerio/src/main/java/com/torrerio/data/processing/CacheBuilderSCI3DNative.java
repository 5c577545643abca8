/*
 * Declares JNI bindings for an image cache builder that is driven through native long handles.
 * jni_New returns a builder handle, and most methods take that handle first.
 * jni_NewSelfEventHandle returns a separate handle bound to an ImageCacheBuilder object. Settings
 * go through paired get and set calls, are saved or loaded with jni_ToFile and jni_FromFile, and
 * are run by one of the build variants. The methods suffixed 2, declared after jni_New2, repeat
 * much of this surface and add global-image calls.
 */
package com.torrerio.data.processing;

/**
 * All members are static native methods, so callers use the class without creating an instance.
 */
class CacheBuilderSCI3DNative {

	public static native long jni_New();

	/**
	 * Takes the Java ImageCacheBuilder object itself rather than a handle; the long it returns is
	 * the value jni_DeleteSelfEventHandle later takes back.
	 */
	public native static long jni_NewSelfEventHandle(ImageCacheBuilder builder);

	/**
	 * Several setters, this one included, need a dataset handle next to the builder handle, while
	 * most getters take the builder handle alone, so callers must keep both handles available.
	 */
	public native static void jni_SetDataset(long iMagecachehandle,
			long datasethandle, long datasourcehandle);

	public native static String jni_GetOutputFolder(long handle);

	public native static void jni_SetOutputFolder(long iMagecachehandle,
			long datasethandle, String outputfFolder);

	public native static String jni_GetCacheName(long handle);

	public native static void jni_SetCacheName(long iMagecachehandle,
			long datasethandle, String cacheName);

	/**
	 * The clip region comes back as a native handle rather than a Java object, and
	 * jni_SetClipRegion takes a region handle the same way.
	 */
	public native static long jni_GetClipRegion(long handle);

	public native static void jni_SetClipRegion(long iMagecachehandle,
			long regionhandle);

	public native static int jni_GetBeginLevel(long handle);

	public native static void jni_SetBeginLevel(long iMagecachehandle,
			int beginLevel);

	public native static int jni_GetEndLevel(long handle);

	public native static void jni_SetEndLevel(long iMagecachehandle, int endLevel);

	public native static int jni_GetDefaultBeginLevel(long handle);

	public native static int jni_GetDefaultEndLevel(long handle);

	public native static int jni_GetSampleSize(long handle);

	public native static void jni_SetSampleSize(long iMagecachehandle,
			long datasethandle, int sampleSize);

	/**
	 * Each build variant carries this second long next to the builder handle; the password
	 * overloads differ only by the extra string.
	 */
	public native static boolean jni_Build(long handle, long procrssHandle);

	public native static boolean jni_BuildWithPassword(long handle,
			long procrssHandle, String password);

	public native static boolean jni_BuildWithoutConfigFile(long handle,
			long procrssHandle);

	public native static boolean jni_BuildWithoutConfigFile(long handle,
			long procrssHandle, String password);

	public native static boolean jni_ComputeLevel(long handle);

	public native static void jni_DeleteSelfEventHandle(long iMagecachehandle);

	public native static void jni_Delete(long iMagecachehandle, long handle);

	public native static String jni_ComputeImageFileName(long handle);

	/**
	 * Overload with an explicit level; the one-argument form receives no level from the caller.
	 */
	public native static String jni_ComputeImageFileName(long handle, int level);

	public native static boolean jni_ToFile(long handle, String xmlFileName);

	public native static boolean jni_FromFile(long handle, String xmlFileName);

	public native static String jni_GetImageFileName(long handle);

	public native static void jni_SetImageFileName(long handle,
			String imageFileName);

	public native static int jni_GetStorageType(long handle);

	public native static void jni_SetStorageType(long iMagecachehandle,
			long datasethandle, int storageType);

	public native static int jni_GetImageType(long handle);

	public native static void jni_SetImageType(long iMagecachehandle,
			long datasethandle, int imageType);

	public native static long jni_GetColorTable(long handle);

	public native static void jni_SetColorTable(long iMagecachehandle,
			long colorTable);

	public native static int jni_GetGridSpecialValueColor(long handle);

	public native static void jni_SetGridSpecialValueColor(long iMagecachehandle,
			long datasethandle, int specialValueColor);

	public native static double jni_GetGridSpecialValue(long handle);

	public native static void jni_SetGridSpecialValue(long iMagecachehandle,
			long datasethandle, double specialValue);

	public native static boolean jni_IsSpecialValueTransparent(long handle);

	public native static void jni_SetSpecialValueTransparent(long iMagecachehandle,
			long datasethandle, boolean specialValueTransparent);

	public native static void jni_SetGridValueTable(long handle, double[] values);

	public native static double[] jni_GetOutputScales(long handle);

	public native static boolean jni_SetOutputScales(long handle,
			double[] outputScales);

	public native static int jni_GetOutputScalesCount(long handle);

	public native static boolean jni_SetOutputScaleCaptions(long handle,
			double[] outputScales, String[] caption);

	/**
	 * Both arrays are parameters and only a boolean comes back, so the caller must allocate them
	 * before the call.
	 */
	public native static boolean jni_GetOutputScaleCaptions(long handle,
			double[] outputScales, String[] caption);

	public native static boolean jni_ComputeOutputScales(long handle);

	public native static double[] jni_GetDefaultOutputScales(long handle);

	public native static int jni_GetDynamicPrjCoordSysType(long handle);

	public native static void jni_SetDynamicPrjCoordSysType(
			long iMagecachehandle, int dynamicPrjCoordSysType);

	/**
	 * Takes the query rectangle as minimum and maximum x and y plus a scale, and returns a native
	 * handle, not a Java collection.
	 */
	public native static long jni_GetTiles(long handle, double minX,
			double minY, double maxX, double maxY, double scale);

	// *****************CacheBuilderSCI3D
	// *****************************************************************************//

	public native static long jni_New2();

	/**
	 * Unlike jni_Build in the first group, this also takes a global image file name next to the
	 * process handle.
	 */
	public native static boolean jni_Build2(long handle, long processHandle, String globalImageFileName);

	/**
	 * Has no builder handle parameter; it receives only a dataset handle and a datasource handle.
	 */
	public native static void jni_SetDatasetMosaic(long withdatasethandle, long withdatasourcehandle);

	public native static int jni_GetStorageType2(long handle);

	public native static String jni_GetCacheName2(long handle);

	public native static String jni_GetOutputFolder2(long handle);

	public native static boolean jni_ComputeOutputScales2(long handle);

	public native static boolean jni_FromFile2(long handle, String xmlFileName);

	public native static long jni_GetClipRegion2(long handle);

	public native static double[] jni_GetDefaultOutputScales2(long handle);

	public native static int jni_GetImageType2(long handle);

	/**
	 * Returns void, so unlike jni_SetOutputScaleCaptions there is no success flag to check;
	 * jni_GetOutputScaleCaptions2 likewise returns void.
	 */
	public native static void jni_SetOutputScaleCaptions2(long handle,
			double[] outputScales, String[] caption);

	public native static int jni_GetOutputScalesCount2(long handle);

	public native static void jni_GetOutputScaleCaptions2(long handle,
			double[] outputScales, String[] caption);

	public native static int jni_GetSampleSize2(long handle);

	public native static double jni_GetGridSpecialValue2(long handle);

	public native static int jni_GetGridSpecialValueColor2(long handle);

	public native static boolean jni_IsSpecialValueTransparent2(long handle);

	public native static boolean jni_BuildWithoutConfigFile2(long handle, long processHandle, String password);

	public native static boolean jni_ToFile2(long handle, String xmlFileName);

	public native static long jni_UpdateGlobalImage(long handle);

}
