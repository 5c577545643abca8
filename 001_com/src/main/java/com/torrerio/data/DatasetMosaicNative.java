/*
 * Declares the native entry points for mosaic datasets as static methods, and the class is visible
 * only inside this package. Each method takes the native object handle as its first argument and
 * hands all work to the native library. There is no Java logic here, so any handle or argument
 * checks have to be done by the Java callers before they call in.
 */
package com.torrerio.data;

class DatasetMosaicNative {

	public static native int jni_GetWidth(long handle);
	public static native int jni_GetHeight(long handle);
	public static native int jni_GetBandCount(long handle);
	public static native int jni_GetPixelFormat(long handle);
	public static native long jni_GetFootprintDataset(long handle);   //获取影像足迹面数据集
	public static native long jni_GetBoundaryDataset(long handle);   //获取影像边界面数据集
	public static native long jni_GetClipDataset(long handle);	//获取接边线数据集
	/**
	 * Adds files selected by a folder and an extension filter; jni_AddFiles1 below takes explicit
	 * paths instead.
	 */
	public static native int jni_AddFiles(long handle, String folder, String extension, String nullValue);
	public static native int jni_AddFiles1(long handle, String[] filePath, String nullValue);
	/**
	 * Takes the same inputs as jni_AddFiles1 plus a String array named report; because Java arrays
	 * are passed by reference, native code can write into it.
	 */
	public static native int jni_AddFilesWithReport(long handle, String[] filePath, String nullValue, String[] report);
	public static native int jni_BuildOverview(long handle, String method, int format, int tileWidth, int tileHeight, boolean bCheck, double minScale);
	public static native int jni_BuildStatistics(long handle);
	/**
	 * Success comes back as a boolean, while the int and long arrays are passed by reference so
	 * native code can write results into them.
	 */
	public static native boolean jni_getStatistics(long handle, int[] index, long[] handleHistogram);
	/**
	 * The next overload adds a tileSize argument and otherwise takes the same parameters.
	 */
	public static native boolean jni_BuildPyramid(long handle, int resamplemethod, boolean bForce);
	public static native boolean jni_BuildPyramid(long handle, int resamplemethod,int tileSize, boolean bForce);
	public static native int jni_Clear(long handle);
	public static native int jni_RemoveOverview(long handle);
	public static native int jni_Rebuild(long handle, boolean Statistics, boolean Pyramid, long datasetStat, boolean useStat, String sqlProperty, boolean filterExisted, boolean keepMosaicData, boolean updateResolution, int resampleType, int resolutionUnit);
	public static native int jni_DefineOverview(long handle, String sindexDataSource, int imageFormat, int tileWidth, int tileHeight, boolean generateFootPrint, double minResolution, String name);
	public static native int jni_CreateOverviewFile(long handle,String prefix);
	public static native boolean jni_Append(long handle, long mosaicHandle,  String feature, boolean mosaic);
	public static native boolean jni_RemovePyramid(long handle);
	public static native boolean jni_ColorBalance(long handle, int balanceType, String name,double colorTolerance, double transparentColor);
	public static native boolean jni_CleanColorBalance(long handle);

	public static native String jni_GetSatelliteType(long handle);

	/**
	 * Thumbnails for the indexed items are built natively and only a boolean result comes back,
	 * whereas jni_CreateSingleThumbnail returns the image bytes of one file directly.
	 */
	public static native boolean jni_CreateThumbnail(long handle, int[] vIndex, int nSize);
	public static native byte[] jni_CreateSingleThumbnail(long handle, String imagePath, int nWidth, int nHeight);
	public static native boolean jni_ClearThumbnail(long handle, int[] vIndex);
	public static native boolean jni_BuildHistograms(long handle, boolean isOverWrite);

}
