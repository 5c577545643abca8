package com.torrerio.data.processing;

/**
 * Native entry points for the OSGB, S3M, 3D Tiles, I3S and OBJ conversions. Only jni_New,
 * jni_Delete, jni_Initialise, jni_setCompressType and the three-argument jni_osgb2s3m take an
 * instance handle.
 */
class CacheBuilderOSGBToolNative{
	private CacheBuilderOSGBToolNative(){

	}

	public static native long jni_New(); 
	public static native void jni_Delete(long handle); 

	public static native boolean jni_Initialise(long handle,String strSCPFilePath);
	/**
	 * Three jni_osgb2s3m overloads differ only in their parameters: this one takes an instance
	 * handle, one takes an int compress type, and one takes just two paths.
	 */
	public static native boolean jni_osgb2s3m(long handle,String strInputOSGBFilePath,String strOutputS3MFilePath);
	public static native boolean jni_setCompressType(long handle,int nCompressType);


    public static native boolean jni_i3sTos3m(String scpFileName, String outputPath);

	public static native boolean jni_Discret(String scpFileName,
			String outputPath, long datasetVectorPoint3D, String propertyName);
	public static native boolean jni_osgb2s3m(String inputOSGBScpFileName, String outputPath, int nCompressType);

	public static native boolean jni_CompressTextures(String compressScpFileName, String outputPath, int nCompressType);

	public static native boolean jni_CombineFile(String scpFileName, String newScpFileName, int combineLevel, int type, int processThreadsCount);

	/**
	 * boundingBox is an output parameter the caller must allocate; CacheBuilderOSGBTool passes
	 * four doubles.
	 */
	public static native boolean jni_ReadNodeRect(String nodeFilePath,
			double[] boundingBox, boolean bOSGBCacheFile); 

	/**
	 * tileStorageConnection is positional (server, database, name, user, password) or null.
	 */
	public static native boolean jni_SaveConfigToMongo(String scpPath,
			String indexDataPath, String[] tileStorageConnection); 

    public static native boolean jni_osgb2s3m(String inputScpFileName, String outPath);

	public static native boolean jni_osgbTo3dTiles(String osgbScpFile, String outputPath);

	public static native boolean jni_OSGBCreateHistoryFiles(
			String[] scpFileNames, String[] dateTimes,String LatestCacheFolder, String outputPath);

    public static native boolean jni_ModifyCenter(String scpFileName, String outputFolder, double x, double y, double z);

    public static native boolean jni_GenerateProxyOSGBFiles(String inputScpFileName, String outputPath, int iResampleLevel);

	public static native boolean jni_OBJToOSGB(String strXMLFilePath, String strOutFilePath);

	/**
	 * The source and destination ENU origins arrive as six separate doubles, followed by the
	 * rotate option value.
	 */
	public static native boolean jni_OBJToOSGB2(String strXMLFilePath, String strOutFilePath, double srcENUOriginX, double srcENUOriginY, double srcENUOriginZ, 
                                     double desENUOriginX, double desENUOriginY, double desENUOriginZ, int rotateOption);
	public static native boolean jni_OSGBToDAE(String strSCPFilePath, String outputPath);

	public static native boolean jni_OSGBToCompactFile(String strSCPFilePath, String outputPath);

    public static native boolean jni_OBJQuarterToS3MB(String strJsonFilePath, String strOutFilePath);

	/**
	 * frame receives the CoordSysTransMethod value. The projection and parameter objects cross as
	 * native handles.
	 */
	public static native boolean jni_ENUTOProjection(String strXMLScpFilePath, String strOutFilePath, long desPrjHanle, long transParamHandle, int frame);

    public static native int jni_SplitScpFile(String scpFileName, int nSize);

    public static native boolean jni_ProcessOSGB(String strOSGBPath, String strOutputPath, boolean[] pClipRegions,
            int[] pClipRegionsVertexNum, int iLimitSelectedsCount, int iMaxRenderPixels, int iIndexType,
            long[] pLimitSelectedsHandles, long handleLimitGeoElements, String strTextureCacheFolderPath,
            double[] pOffset, int adjustFieldsCount, int iDetailType, long datasourceHandle, int encryptMethod,
            int correctionPixels, int positionCorrectionType, long progressHandle, int compactFormat,
            double fDetailValue, int isRectify, int resampleType, int blockLevel, boolean isEncryptModelFile,
            int threadCount);
    
    /**
     * Same parameter list as jni_ProcessOSGB, except it takes an array of input paths.
     */
    public static native boolean jni_ProcessOSGBBatch(String[] strOSGBPaths, String strOutputPath, boolean[] pClipRegions,
            int[] pClipRegionsVertexNum, int iLimitSelectedsCount, int iMaxRenderPixels, int iIndexType,
            long[] pLimitSelectedsHandles, long handleLimitGeoElements, String strTextureCacheFolderPath,
            double[] pOffset, int adjustFieldsCount, int iDetailType, long datasourceHandle, int encryptMethod,
            int correctionPixels, int positionCorrectionType, long progressHandle, int compactFormat,
            double fDetailValue, int isRectify, int resampleType, int blockLevel, boolean isEncryptModelFile,
            int threadCount);

    /**
     * Scalar options are packed into pFlags and pIntParams, so the meaning of each element depends
     * on its position.
     */
    public static native boolean jni_ProcessOSGB2(String strOSGBPath, String strOutputPath, boolean[] pFlags,
            int[] pClipRegionsVertexNum, int[] pIntParams, long[] pLimitSelectedsHandles,
            String strTextureCacheFolderPath, double[] pOffset, String[] strFieldNames, String[] strFieldValues,
            boolean isEncryptModelFile, int iDetailType, double fDetailValue, int encryptMethod,
            long[] pInfoHandles, boolean hasIndexFileProcessed);

    public static native boolean jni_ThreeDTilesToS3M(String srcJsonFile, String outputFolder, boolean isENU, int compressedTextureType, int vertexCompressType,
            int cacheDataType);
    
    public static native boolean jni_S3MTo3DTiles(String importScpPath, String outputPath, int threadCount);

    /**
     * Returns native info handles grouped in rows. They are released through jni_DeleteOSGBInfos,
     * which takes a flat long array.
     */
    public static native long[][] jni_GetLevelOSGBInfos(String strOSGBPath, String strOutputPath, boolean[] pFlags,
            int[] pClipRegionsVertexNum, int[] pIntParams, long[] pLimitSelectedsHandles,
            String strTextureCacheFolderPath, double[] pOffset, String[] strFieldNames, String[] strFieldValues,
            boolean isEncryptModelFile, int iDetailType, double fDetailValue, int encryptMethod);

    public static native String jni_GetFileTitle(long handle);

    public static native boolean jni_GenerateIndexFiles(String strOSGBPath, String strOutputPath, boolean[] pFlags,
            int[] pClipRegionsVertexNum, int[] pIntParams, long[] pLimitSelectedsHandles,
            String strTextureCacheFolderPath, double[] pOffset, String[] strFieldNames, String[] strFieldValues,
            boolean isEncryptModelFile, int iDetailType, double fDetailValue, int encryptMethod,
            long[] pInfoHandles);

    public static native void jni_DeleteOSGBInfos(long[] lHandles);

    public static native boolean jni_S3MToCompactFile(String scpFile, String outputFolder, int storageType);

    public static native boolean jni_TextureRemapping(String[] rootNodeFileNames, String outputFolder, int threadCount,
            int compressType, int cacheFileType);
}
