/*
 * Declares the native entry points that MosaicToolkit calls after checking its arguments. The long
 * parameters carry native handles obtained from getHandle, and the int type codes come from
 * getUGCValue of the wrapper types.
 */
package com.torrerio.data;

import java.util.HashMap;

public class MosaicToolkitNative {
	/**
	 * getAllFiles passes null bounds and a zero region handle, and getFilesByBounds passes left,
	 * bottom, right and top in that order.
	 */
	public static native HashMap<Integer, String> jni_GetMosaicFilePaths(long pMosaicDataset, boolean bContainsOverviews, double[] extractBounds, long pExtractRgn);

	public static native boolean jni_HasPyramid(String filePath);

	public static native boolean jni_BuildPyramid(String filePath, int minPixel,int nCompressType);
	
	/**
	 * valueInfo must hold 5 doubles plus one per band, as getValue fills it by fixed slot positions.
	 */
	public static native String jni_GetValue(long pMosaicDataset, double[] posinfo, double[] valueInfo);

	public static native String jni_GetFileInfo(String filePath);

	/**
	 * A true flag asks for a JSON report.
	 */
	public static native String jni_CheckDatasetMosaic(long datasetMosaic, boolean outputJsonOrXML);

	public static native String jni_CheckMosaicFile(String filePath, boolean outputJsonOrXML);

	public native static boolean jni_CreateCOG(String srcFile, String destFile, int resampleType,int nCompressType);

	public native static boolean jni_ValidateCOGFile(String srcFile);

	/**
	 * The toolkit only forwards a tileNum of 3 or 5.
	 */
	public native static String jni_testFileAccessSpeed(long datasetHandle, int tileNum, int level);

	public native static String jni_testSingleFileAccessSpeed(String srcFile, int testNum, int level);

	public native static boolean jni_RefreshMetadata(long datasetHandle);

	public static native boolean jni_ForceRebuildPyramid(String filePath, int minPixel,int compressType);

	public static native boolean jni_CleanPyramid(String filePath);

	public static native boolean jni_BuildStatistics(String filePath);

	/**
	 * bMulti is forwarded unchanged from buildHistograms.
	 */
	public static native boolean jni_BuildHistograms(String filePath, boolean bMulti);
}
