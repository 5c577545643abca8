/*
 * Declares the static native methods that the Java side calls to do raster work: testing,
 * building, rebuilding and cleaning pyramids, computing statistics, histograms, nodata values and
 * color tables, checking mosaic datasets and files, creating and validating COG files, and timing
 * file reads. None of the methods hold Java state, and results come back as booleans, strings,
 * double arrays, a map or a long handle. The class has package access, so only classes in the same
 * package can call it.
 */
package com.torrerio.data;

import java.util.HashMap;

/**
 * JNI entry points for mosaic, pyramid, statistics and COG operations; long parameters are native
 * pointers passed through unchanged.
 */
class MosaicToolkitNative {

	// 判断是否创建了金字塔
	public static native boolean jni_HasPyramid(String datasourceConnectionStr, String datasetName, String gridName);

	// 构建金字塔
	public static native boolean jni_BuildPyramid(String directory, String datasetOrFileName, String datasetName, int start, int end);

	// 构建金字塔
	public static native boolean jni_BuildPyramid2(String directory, String datasetOrFileName, String datasetName, int start, int end, double[] nodataValue, boolean overwrite, boolean isCOG);

	// 获取value
	public static native String jni_GetValue(long pNativeObj, double[] dblCoorXY, double[] dblPixel);

	// 获取文件信息
	public static native String jni_GetFileInfo(String filePath);

	// 判断数据集或者文件是否镶嵌数据
	public static native String jni_CheckDatasetMosaic(long datasetMosaicHandle, boolean bOnlyCheckBoundary, long progressHandle);
	
	// 验证COG文件有效性
	public static native boolean jni_ValidateCOGFile(String filePath);
	
	// 获取镶嵌数据的文件路径
	public static native HashMap<Integer, String> jni_GetMosaicFilePaths(long pDataset, boolean bRecursive, double[] extent, long regionHandle);
	
	// 检验镶嵌数据文件
	public static native String jni_CheckMosaicFile(String filePath, boolean isAllSpatialRef);

	// 创建COG文件
	public static native boolean jni_CreateCOG(String srcFilePath, String tarFilePath, int blockWidth, int blockHeight);
	
	/**
	 * Overload of jni_CreateCOG, chosen by argument types: it takes two connection strings and two
	 * int type codes instead of file paths and block sizes, plus a long handle for creation
	 * options.
	 */
	public static native boolean jni_CreateCOG(String srcDSConnectionInfo, String tarDSConnectionInfo, int srcType, int tarType, long creationOptions);
	
	public static native String jni_testFileAccessSpeed(long datasetMosaicHandle, int times, int pixel);
	
	public static native String jni_testSingleFileAccessSpeed(String pszFileName, int times, int pixel);
	
	public static native boolean jni_RefreshMetadata(long datasetMosaicHandle);
	
	/**
	 * Takes the same five arguments as jni_BuildPyramid but is a separate native entry point.
	 */
	public static native boolean jni_ForceRebuildPyramid(String directory, String datasetOrFileName, String datasetName, int start, int end);
	
	public static native boolean jni_CleanPyramid(String pszFileName);
	
	public static native boolean jni_BuildStatistics(String pszFileName);
	
	/**
	 * Adds a nodata array and two flags to jni_BuildStatistics; jni_BuildHistograms2 below takes
	 * the same three plus a statistics flag.
	 */
	public static native boolean jni_BuildStatistics2(String pszFileName, double[] nodataValues, boolean isUpdate, boolean isForce);
	
	public static native boolean jni_BuildHistograms2(String pszFileName, double[] nodataValues, boolean isUpdate, boolean isForce, boolean isCreateStatistics);
	
	public static native boolean jni_BuildHistograms(String pszFileName, boolean isCreateStatistics);
	
	public static native boolean jni_RefreshPyramid(long datasetMosaicHandle);
	
	/**
	 * Returns a double array rather than a status flag, and takes a progress handle as
	 * jni_CheckDatasetMosaic does.
	 */
	public static native double[] jni_ComputeNoDataValues(long datasetMosaicHandle,long  progressHandle);
	
	public static native long jni_ComputeColorTable(long dataset);
}
