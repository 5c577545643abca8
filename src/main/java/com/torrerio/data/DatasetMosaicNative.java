/*
 * Declares the static native calls behind a mosaic dataset wrapper: raster size, band and pixel
 * settings, the footprint, boundary and clip datasets, adding files, overviews, statistics,
 * pyramids, thumbnails, color balancing and no-data settings. Most calls take the mosaic's native
 * handle first; jni_CreateOverviewFile and jni_GetClipRegion take none. Long-running calls receive
 * a progressHandle, and results come back as int status values, booleans, byte arrays or further
 * long handles.
 */
package com.torrerio.data;

/**
 * DatasetMosaic模块 JNI类
 */
class DatasetMosaicNative {

	public static native int jni_GetWidth(long handle);

	public static native int jni_GetHeight(long handle);

	public static native int jni_GetBandCount(long handle);

	public static native void jni_SetBandCount(long handle, int bandCount);

	public static native int jni_GetPixelFormat(long handle);

	public static native void jni_SetPixelFormat(long handle, int pixelFormat);

	/**
	 * These three getters return further native objects as long handles.
	 */
	public static native long jni_GetFootprintDataset(long handle);

	public static native long jni_GetBoundaryDataset(long handle);

	public static native long jni_GetClipDataset(long handle);

	/**
	 * Two ways to add files: this one takes a directory, an extension and a coordinate system
	 * string, while jni_AddFiles1 takes an explicit path array and a clip-file extension.
	 */
	public static native int jni_AddFiles(long handle, String directoryPath, String extension, String coordinateSystem);

	public static native int jni_AddFiles1(long handle, String[] filePaths, String clipFileExtension);

	/**
	 * builderReport carries the report text in, and the native report back out, in its first
	 * element.
	 */
	public static native int jni_AddFilesWithReport(long handle, String[] files, String clipFileExtension,
			String rasterBuilderName, String rasterBuilderOptionsJSON, String[] builderReport, long progressHandle);

	public static native int jni_BuildOverview(long handle, String path, int maxWidth, int maxHeight, int ratio,
			boolean hasNoValue, double noValue, long progressHandle);

	public static native int jni_BuildStatistics(long handle, boolean rebuild, long progressHandle);

	public static native boolean jni_getStatistics(long handle, int[] bandIndexes, long[] results);

	/**
	 * Overload without progress reporting; the one below adds a compression type, a skip-existing
	 * flag in place of rebuild, and a progress handle.
	 */
	public static native boolean jni_BuildPyramid(long handle, int resampleMethod, boolean rebuild);

	public static native boolean jni_BuildPyramid(long handle, int resampleMethod, int compressType, boolean skipExists,
			long progressHandle);

	public static native int jni_Clear(long handle, long progressHandle);

	public static native int jni_RemoveOverview(long handle, long progressHandle);

	public static native int jni_Rebuild(long handle, boolean isRebuildFootprint, boolean isRebuildBoundary,
			long exRegionHandle, boolean isRebuildClip, String postfix, boolean isAutoContour,
			boolean isExactClip, boolean isComplexShape, int tolerance, int clipPixelLength, long progressHandle);

	/**
	 * Takes the same overview parameters as jni_BuildOverview plus a defineFolder, whereas
	 * jni_CreateOverviewFile takes only a define file path and no mosaic handle.
	 */
	public static native int jni_DefineOverview(long handle, String path, int maxWidth, int maxHeight, int ratio,
			boolean hasNoValue, double noValue, String defineFolder, long progressHandle);

	public static native int jni_CreateOverviewFile(String defineFile);

	/**
	 * Two jni_Append overloads: one takes a name and a replace flag, the other an SQL string, an
	 * overview flag and a progress handle.
	 */
	public static native boolean jni_Append(long handle, long datasetHandle, String name, boolean replace);

	public static native boolean jni_Append(long handle, long datasetHandle, String sql, boolean appendOverview,
			long progressHandle);

	public static native boolean jni_RemovePyramid(long handle, long progressHandle);

	public static native boolean jni_ColorBalance(long handle, int method, String standardImageFile, double varianceRatio,
			double brightnessRatio);

	public static native boolean jni_CleanColorBalance(long handle);

	public static native String jni_GetSatelliteType(long handle);

	/**
	 * Builds thumbnails for the listed ids and reports success, whereas jni_CreateSingleThumbnail
	 * returns one thumbnail's bytes directly.
	 */
	public static native boolean jni_CreateThumbnail(long handle, int[] ids, int size, long progressHandle);

	public static native byte[] jni_CreateSingleThumbnail(long handle, int id, int size, long progressHandle);

	public static native boolean jni_ClearThumbnail(long handle, int[] ids);

	public static native boolean jni_BuildHistograms(long handle, boolean rebuild, long progressHandle);

	/**
	 * Returns an int length; jni_GetExtendAttributes fills caller-allocated keys and values arrays
	 * and returns a success flag.
	 */
	public static native int jni_GetExtendAttributesLength(long handle);

	public static native boolean jni_GetExtendAttributes(long handle, String[] keys, String[] values);

	public static native String jni_GetBandName(long handle, int bandIndex);

	public static native boolean jni_SetBandName(long handle, int bandIndex, String name);

	public static native void jni_SetProductName(long handle, String name);

	/**
	 * Returns the VRT as a byte array for the requested bounds and no-data value.
	 */
	public static native byte[] jni_BuildVRT(long handle, double left, double bottom, double right, double top,
			double noData);

	/**
	 * Returns a long and also receives the outputResolution and reportArray arrays, which native
	 * code can write into.
	 */
	public static native long jni_OverviewPreprocess(long handle, boolean reloadFile, double[] outputResolution,
			String[] reportArray, long progressHandle);

	public static native double jni_GetNoDataValue(long handle, int bandIndex);

	public static native boolean jni_SetNoDataValue(long handle, int bandIndex, double value);

	public static native boolean jni_IsNoDataValuesEnabled(long handle);

	public static native boolean jni_SetNoDataValuesEnabled(long handle, boolean enabled);

	public static native boolean jni_IsReplaceFileNoDataValues(long handle);

	public static native boolean jni_SetReplaceFileNoDataValues(long handle, boolean replace);

	/**
	 * Static; it takes no mosaic handle and works from the supplied file path and target
	 * coordinate system handle.
	 */
	public static native long jni_GetClipRegion(boolean isNoDataValuesEnabled, boolean isReplaceFileNoDataValues,
			double[] noDataValues, String filePath, String postfix, long targetPrjHandle, int nID, boolean bAutoContour,
			boolean bIsExactClip, boolean bIsComplexShape, int nClipPixelSize, double dClipGeometryLength, double dTolerance);

	public static native byte[] jni_CreateSingleIdThumbnail(long handle, int id, String renderRuling, int minEdgeLength);
}
