/*
 * Declares the JNI entry points behind DatasetMosaic, each taking the native mosaic handle first.
 * Long returns are dataset handles with 0 for none, and DatasetMosaic treats 0 from jni_AddFiles1,
 * jni_BuildOverview and jni_BuildStatistics as success.
 */
package com.torrerio.data;

public class DatasetMosaicNative {
	
	public native static int jni_GetWidth(long handle);

	public native static int jni_GetHeight(long handle);

	public native static int jni_GetBandCount(long handle);

	public native static int jni_GetPixelFormat(long handle);

	public native static long jni_GetFootprintDataset(long handle);

	public native static long jni_GetBoundaryDataset(long handle);

	public native static long jni_GetClipDataset(long handle);

	public native static int jni_AddFiles(long handle, String directoryPath,
			String extension, String clipFileExtension);
	
	public native static int jni_AddFiles1(long handle, String[] directoryPaths,
			String clipFileExtension);

	public native static int jni_BuildOverview(long handle, String path,
			int maxWidth, int maxHeight, int ratio, boolean hasNoValue,
			double noValue);

	public native static int jni_BuildStatistics(long handle);

	/**
	 * DatasetMosaic sizes both arrays by band count and reads them pairwise only when this returns
	 * true.
	 */
	public native static boolean jni_getStatistics(long handle, int[] bandIndex,
			long[] bandStatResult);

	public native static boolean jni_BuildPyramid(long handle, int type,
			boolean skipExists);

	public native static int jni_Clear(long handle);

	public native static int jni_RemoveOverview(long handle);

	/**
	 * exRegionHandle is 0 when no region is given.
	 */
	public native static int jni_Rebuild(long handle,
			boolean isRebuildFootprint, boolean isRebuildBoundary,
			long exRegionHandle, boolean isRebuildClip, String postfix, boolean isAutoContour, boolean isExactClip);
}
