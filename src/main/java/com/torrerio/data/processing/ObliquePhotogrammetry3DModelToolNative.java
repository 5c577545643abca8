/*
 * Declares the native entry points that ObliquePhotogrammetry3DModelTool forwards to. Enum
 * arguments cross as ints from their value() methods, and Java objects such as datasets,
 * projections and transform parameters cross as long handles from InternalHandle.getHandle. Five
 * methods take a leading handle created by jni_New. That handle must stay live until jni_Delete,
 * and the wrapper clears it afterwards so it is never freed twice. The other methods are
 * stateless, work on file paths, and mostly report success as a boolean.
 */
package com.torrerio.data.processing;

public class ObliquePhotogrammetry3DModelToolNative
{
	/**
	 * The private constructor blocks instantiation, since every member is static.
	 */
	private ObliquePhotogrammetry3DModelToolNative()
	{
	}

	/**
	 * The returned handle is stored by the wrapper constructor, and a zero handle is later read as
	 * disposed.
	 */
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	/**
	 * The wrapper throws IllegalStateException on a zero handle before reaching this call;
	 * jni_setCompressType and the handle overload of jni_osgb2s3m get no such check.
	 */
	public static native boolean jni_Initialise(long handle, String scpFileName);
	public static native boolean jni_osgb2s3m(long handle, String inputPath, String outputPath);
	public static native boolean jni_setCompressType(long handle, int nCompressType);

	public static native boolean jni_i3sTos3m(String scpFileName, String outputFolder);

	public static native boolean jni_Discret(String scpFileName, String outputFolder, long datasetVectorHandle, String fieldName);

	/**
	 * This is one of three jni_osgb2s3m overloads, told apart only by a leading long handle or a
	 * trailing int compression type.
	 */
	public static native boolean jni_osgb2s3m(String scpFileName, String outputFolder, int nTextureCompressType);

	public static native boolean jni_CompressTextures(String scpFileName, String outputFolder, int nType);

	public static native boolean jni_CombineFile(String inScpFileName, String outScpFileName, int nCombineLevel, int nTextureCompressType, int nThreadCount);

	/**
	 * The method fills the caller's four-element array in place, and the wrapper returns null when
	 * it reports false.
	 */
	public static native boolean jni_ReadNodeRect(String nodeFilePath, double[] rect, boolean bOSGBCacheFile);

	/**
	 * mongoInfo holds server, database, name, user and password in that order, or is null when no
	 * connection is given.
	 */
	public static native boolean jni_SaveConfigToMongo(String scpPath, String indexDataPath, String[] mongoInfo);

	public static native boolean jni_osgb2s3m(String scpFileName, String outputFolder);

	public static native boolean jni_osgbTo3dTiles(String scpFileName, String outputFolder);

	/**
	 * The two arrays are paired by index, with each date as year-month-day hour:minute:second;
	 * Java never checks that their lengths match.
	 */
	public static native boolean jni_OSGBCreateHistoryFiles(String[] scpFileNames, String[] strDates, String scpCurrentFileName, String outputFolder);

	public static native boolean jni_ModifyCenter(String scpFileName, String outputFolder, double x, double y, double z);

	public static native boolean jni_GenerateProxyOSGBFiles(String inScpFileName, String outScpFileName, int level);

	public static native boolean jni_OBJToOSGB(String xmlFileName, String nodeFilePath);

	/**
	 * The first coordinate triple is the source center and the second is the destination center.
	 */
	public static native boolean jni_OBJToOSGB2(String xmlFileName,String outputFolder, double x, double y, double z, double x2, double y2, double z2, int option);

	public static native boolean jni_OSGBToDAE(String scpFileName, String outputFolder);

	public static native boolean jni_OSGBToCompactFile(String scpFileName, String outputFolder);

	public static native boolean jni_OBJQuarterToS3MB(String jsonFileName, String outputFolder);

	public static native boolean jni_ENUTOProjection(String srcFilePath, String outputFilePath, long desPrjHandle, long transParamHandle, int transMethod);

	/**
	 * Returns an int result rather than a success flag.
	 */
	public static native int jni_SplitScpFile(String scpFileName, int count);

	public static native boolean jni_ProcessOSGB2(String srcFile, String nodeFolders, boolean[] stepFlags, int[] intIgnoreList, int[] arrOption1, long[] arrHandle1, String strOption2, double[] arrOption3, String[] layerInfos, String[]  excludeNode, boolean bCreateIndex, int nThreadCount, double offset, int decimationErrmax, long[] indexInfoHandle, boolean isGenTileIndex);

	public static native boolean jni_ProcessOSGB(String strOSGBFile, String strOutputSCPFile, boolean[] steppedInfo, int[] ignoreLayerNum, int beginlevel, int endLevel, int  nTextureCompressType, long[] layerDataHandles, long mapSettingsHandle, String GeoProjName, double[] arrOption2, int nStartIndex,  int nThreadCount, long attInfoHandle, int nAttLevel, int nAttStartId, int nOSGBToS3MBPointCountPerShellMax, long mongoC2ssHandle, int nImageFormatType, double dTextureScaleRate, int nTextureSizeMax, int nPreProcessThreadCount, int nBLODCenterType);

	public static native boolean jni_ProcessOSGBBatch(String[] strOSGBFolders, String strOutputSCPFile, boolean[] steppedInfo, int[] ignoreLayerNum, int beginlevel, int endLevel, int  nTextureCompressType, long[] layerDataHandles, long mapSettingsHandle, String GeoProjName, double[] arrOption2, int nStartIndex,  int nThreadCount, long attInfoHandle, int nAttLevel, int nAttStartId, int nOSGBToS3MBPointCountPerShellMax, long mongoC2ssHandle, int nImageFormatType, double dTextureScaleRate, int nTextureSizeMax, int nPreProcessThreadCount, int nBLODCenterType);

	public static native boolean jni_ThreeDTilesToS3M1(String srcJsonFile, String outputFolder, boolean isENU, int compressedTextureType, int vertexCompressTypeIndex, int cacheDataType);

	public static native boolean jni_S3MTo3DTiles(String importScpPath, String outputPath, int threadCount);

	/**
	 * The wrapper returns false without calling this when the array is null or empty or the output
	 * folder is empty.
	 */
	public static native boolean jni_TextureRemapping(String[] rootNodeFileNames, String outputFolder, int threadCount, int compressType, int cacheFileType);

	public static native long[][] jni_GetLevelOSGBInfos(String scpFileName, String outputFolder,boolean[] stepFlags,int[] intIgnoreList, int[] arrOption1, long[] arrHandle1, String strOption2, double[] arrOption3, String[] layerInfos, String[] excludeNode, boolean bCreateIndex, int nThreadCount, double offset, int decimationErrmax);

	/**
	 * The wrapper rejects a zero handle with NullPointerException before this call.
	 */
	public static native String jni_GetFileTitle(long handle);

	public static native boolean jni_GenerateIndexFiles(String srcFile, String nodeFolders, boolean[] stepFlags, int[] intIgnoreList, int[] arrOption1, long[] arrHandle1, String strOption2, double[] arrOption3, String[] layerInfos, String[]  excludeNode, boolean bCreateIndex, int nThreadCount, double offset, int decimationErrmax, long[] indexInfoHandle);

	public static native void jni_DeleteOSGBInfos(long[] infoHandles);

	public static native boolean jni_S3MToCompactFile(String scpFile, String outputFolder, int storageType);

	public static native boolean jni_ThreeDTilesToS3M2(String srcJsonFile, String outputScpPath, boolean isENU, int textureCompressType, int meshCompressType, int cacheDataType, int s3mVersion);

	/**
	 * The wrapper returns false first for an empty output name or an empty or null file list; the
	 * same guard applies to jni_CombineFile3.
	 */
	public static native boolean jni_CombineFile2(String outFileName, String[] fileNames);
	public static native boolean jni_CombineFile3(String outFileName, String[] fileNames, int textureCompressType);

	public static native boolean jni_CompTextureAndDiscre(String scpFileName, String outputFolder, int textureCompressType, long datasetVectorHandle, String fieldName, int cacheFileType);

	/**
	 * The wrapper skips this call and returns false when either path is empty.
	 */
	public static native boolean jni_SphereToEllipsoidalENU(String srcScpFile, String outputFolder);

}
