/*
 * Declares the static native methods that CacheBuilderOSGBTool forwards to, and others that take
 * larger positional parameter sets. Three of them, with jni_New and jni_Delete, work on a long
 * handle to a native object; the rest take file paths and flattened values and keep no state
 * between calls. Results are mostly boolean status flags, while some return an int, a string, or a
 * two-dimensional long array. Enums cross as ints and Java objects as long handles.
 */
package com.torrerio.data.processing;

class CacheBuilderOSGBToolNative{
	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private CacheBuilderOSGBToolNative(){

	}

	/**
	 * Returns the handle CacheBuilderOSGBTool stores; jni_Delete receives it from dispose.
	 */
	public static native long jni_New(); 
	public static native void jni_Delete(long handle); 

	/**
	 * These three take the handle from jni_New and back the instance methods Initialise,
	 * setCompressType and the two-argument osgb2s3m.
	 */
	public static native boolean jni_Initialise(long handle,String strSCPFilePath);
	public static native boolean jni_osgb2s3m(long handle,String strInputOSGBFilePath,String strOutputS3MFilePath);
	public static native boolean jni_setCompressType(long handle,int nCompressType);


    public static native boolean jni_i3sTos3m(String scpFileName, String outputPath);

	public static native boolean jni_Discret(String scpFileName,
			String outputPath, long datasetVectorPoint3D, String propertyName);
	/**
	 * One of three jni_osgb2s3m overloads told apart by parameter types; this one receives
	 * TextureCompressType.value() as nCompressType.
	 */
	public static native boolean jni_osgb2s3m(String inputOSGBScpFileName, String outputPath, int nCompressType);

	public static native boolean jni_CompressTextures(String compressScpFileName, String outputPath, int nCompressType);

	public static native boolean jni_CombineFile(String scpFileName, String newScpFileName, int combineLevel, int textureCompressType, int processThreadsCount);

	/**
	 * boundingBox is allocated by the caller with four elements and filled in place; readNodeRect
	 * returns it only when this reports true.
	 */
	public static native boolean jni_ReadNodeRect(String nodeFilePath,
			double[] boundingBox, boolean bOSGBCacheFile); 

	/**
	 * The array carries server, database, name, user and password at indexes 0 to 4, or is null
	 * when no connection is given.
	 */
	public static native boolean jni_SaveConfigToMongo(String scpPath,
			String indexDataPath, String[] tileStorageConnection); 

    public static native boolean jni_osgb2s3m(String inputScpFileName, String outPath);

	public static native boolean jni_osgbTo3dTiles(String osgbScpFile, String outputPath);

	/**
	 * dateTimes holds Calendar values already formatted as text by osgbCreateHistoryFiles.
	 */
	public static native boolean jni_OSGBCreateHistoryFiles(
			String[] scpFileNames, String[] dateTimes,String LatestCacheFolder, String outputPath);

    /**
     * x, y and z are the three coordinates of the Point3D the wrapper receives.
     */
    public static native boolean jni_ModifyCenter(String scpFileName, String outputFolder, double x, double y, double z);

    public static native boolean jni_GenerateProxyOSGBFiles(String inputScpFileName, String outputPath, int iResampleLevel);

	public static native boolean jni_OBJToOSGB(String strXMLFilePath, String strOutFilePath);

	/**
	 * The six doubles are source then destination origin, each as x, y, z; rotateOption carries
	 * ObjRotateOption.value().
	 */
	public static native boolean jni_OBJToOSGB2(String strXMLFilePath, String strOutFilePath, double srcENUOriginX, double srcENUOriginY, double srcENUOriginZ, 
                                     double desENUOriginX, double desENUOriginY, double desENUOriginZ, int rotateOption);
	public static native boolean jni_OSGBToDAE(String strSCPFilePath, String outputPath);

	public static native boolean jni_OSGBToCompactFile(String strSCPFilePath, String outputPath);

    public static native boolean jni_OBJQuarterToS3MB(String strJsonFilePath, String strOutFilePath);

	/**
	 * The int named frame receives CoordSysTransMethod.value() from the wrapper.
	 */
	public static native boolean jni_ENUTOProjection(String strXMLScpFilePath, String strOutFilePath, long desPrjHanle, long transParamHandle, int frame);

    /**
     * Returns an int count or code rather than a boolean, and the wrapper forwards it as is.
     */
    public static native int jni_SplitScpFile(String scpFileName, int nSize);

    /**
     * Native objects such as clip regions, the region dataset, the target coordinate system and
     * the transform parameters cross as long handles; enum-like options cross as separate ints.
     */
    public static native boolean jni_ProcessOSGB(String configPath, String outputFolderPath, boolean[] processTypes,
            int[] levelValues, int compressType, int clippingType, int constraintType,
            long[] clipRegionHandles, long regionDatasetHandle, String fieldName,
            double[] centerPoint, int threadCount, int s3mVersion, long targetPrjCoordSysHandle, int storageType,
            int vertexCompressionType, int centerPositionUnit, long targetCoordSysTransParameterHandle, int targetCoordSysTransMethod,
            double normalAngleThreshold, int normalComputeMode, int globeType, int rootNodeColorType, boolean isMergeBoundary,
            int combineType);
    
    /**
     * Same parameter list as jni_ProcessOSGB except that it takes an array of config paths instead
     * of one.
     */
    public static native boolean jni_ProcessOSGBBatch(String[] configPaths, String outputFolderPath, boolean[] processTypes,
            int[] levelValues, int compressType, int clippingType, int constraintType,
            long[] clipRegionHandles, long regionDatasetHandle, String fieldName,
            double[] centerPoint, int threadCount, int s3mVersion, long targetPrjCoordSysHandle, int storageType,
            int vertexCompressionType, int centerPositionUnit, long targetCoordSysTransParameterHandle, int targetCoordSysTransMethod,
            double normalAngleThreshold, int normalComputeMode, int globeType, int rootNodeColorType, boolean isMergeBoundary,
            int combineType);

    /**
     * Scalar options are packed into processTypes and enumTypes, so the meaning of each element depends
     * on its position.
     */
    public static native boolean jni_ProcessOSGB2(String configPath, String outputFolderPath, boolean[] processTypes,
            int[] levelValues, int[] enumTypes, long[] clipRegionAndDiscretHandles,
            String fieldName, double[] centerPoint, String[] rootNodes, String[] connection,
            boolean saveBounding2File, int storageType, double normalAngleThreshold, int normalComputeMode,
            long[] infoHandles, boolean lod);

    public static native boolean jni_ThreeDTilesToS3M(String srcJsonFile, String outputFolder, boolean isENU, int compressedTextureType, int vertexCompressType,
            int cacheDataType);
    
    public static native boolean jni_S3MTo3DTiles(String importScpPath, String outputPath, int threadCount);

    /**
     * Takes the parameter list of jni_ProcessOSGB2 up to normalComputeMode, without infoHandles or
     * lod, and returns a two-dimensional long array.
     */
    public static native long[][] jni_GetLevelOSGBInfos(String configPath, String outputFolderPath, boolean[] processTypes,
            int[] levelValues, int[] enumTypes, long[] clipRegionAndDiscretHandles,
            String fieldName, double[] centerPoint, String[] rootNodes, String[] connection,
            boolean saveBounding2File, int storageType, double normalAngleThreshold, int normalComputeMode);

    /**
     * CacheBuilderOSGBTool.getFileTitle throws before calling this with a zero handle.
     */
    public static native String jni_GetFileTitle(long handle);

    /**
     * Same parameters as jni_ProcessOSGB2 except that there is no trailing lod flag.
     */
    public static native boolean jni_GenerateIndexFiles(String configPath, String outputFolderPath, boolean[] processTypes,
            int[] levelValues, int[] enumTypes, long[] clipRegionAndDiscretHandles,
            String fieldName, double[] centerPoint, String[] rootNodes, String[] connection,
            boolean saveBounding2File, int storageType, double normalAngleThreshold, int normalComputeMode,
            long[] infoHandles);

    /**
     * Takes a whole array of handles in one call, forwarded unchanged by deleteOSGBInfos.
     */
    public static native void jni_DeleteOSGBInfos(long[] lHandles);

    /**
     * storageType is StorageType.value(); the wrapper returns false before calling this for empty
     * paths or a null type.
     */
    public static native boolean jni_S3MToCompactFile(String scpFile, String outputFolder, int storageType);

    /**
     * compressType and cacheFileType are the value() ints of their enums, and rootNodeFileNames is
     * non-empty whenever the wrapper calls this.
     */
    public static native boolean jni_TextureRemapping(String[] rootNodeFileNames, String outputFolder, int threadCount,
            int compressType, int cacheFileType);
}
