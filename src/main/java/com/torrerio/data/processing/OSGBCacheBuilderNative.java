/*
 * Declares the JNI entry points of a native OSGB cache builder as static native methods with no
 * Java bodies. jni_New or jni_New1 yields a long handle that most methods take as their first
 * argument, and jni_Delete takes that same handle. Settings go onto the handle through the Set
 * methods and are read back through the Get and Is methods. A Build variant then runs against it,
 * with jni_Build taking an event handle made by jni_NewSelfEventHandle. A further group, such as
 * the config-file, combine and database methods, takes paths and parameters directly and no
 * builder handle.
 */
package com.torrerio.data.processing;

/**
 * Package-private, so only classes in this package can call it; under JNI's default name-based
 * linking the package, class and method names form the native symbol, so renaming or moving any of
 * them breaks the link to the native library unless the native side changes to match.
 */
class OSGBCacheBuilderNative {
	/**
	 * Private so the class cannot be instantiated; it only groups the static natives.
	 */
	private OSGBCacheBuilderNative() {
	}

	public static native long jni_New();

	/**
	 * Takes a dataset handle, a full output file path and an scpName at creation, while jni_New
	 * takes nothing and leaves the dataset to jni_SetDataset.
	 */
	public static native long jni_New1(long datasetHandle, String outputFileFullPath, String scpName);

	public static native void jni_Delete(long handle);

	public static native void jni_SetDataset(long handle, long datasetHandle);

	/**
	 * Bounds travel as a double array; the matching jni_GetBounds returns void, so its result can
	 * only come back through the array the caller passes in, which the caller allocates.
	 */
	public static native void jni_SetBounds(long handle, double[] bounds);

	public static native void jni_SetCacheName(long handle, String cacheName);

	public static native void jni_SetOutputFolder(long handle, String outputFolder);

	public static native void jni_SetTileWidth(long handle, double tileWidth);

	public static native void jni_SetLODSize(long handle, int lodSize);

	public static native int jni_GetLODSize(long handle);

	/**
	 * Takes LOD sizes and percents as two separate arrays, while jni_GetSimplifyPercent returns
	 * only a double array, so the sizes are not read back through that getter.
	 */
	public static native void jni_SetSimplifyPercent(long handle, int[] lodSizes, double[] percents);

	/**
	 * Tile pyramid split type here and tile split type in jni_SetTileSplitType are separate native
	 * entries with their own getters, jni_GetTilePyramidSplitType and jni_GetTileSplitType; keep
	 * each setter paired with its own getter.
	 */
	public static native void jni_SetTilePyramidSplitType(long handle, int splitType);

	public static native void jni_SetIsInstance(long handle, boolean isInstance);

	public static native void jni_SetConnectionInfo(long handle, long connectionInfoHandle);

	public static native void jni_SetStorageType(long handle, int storageType);

	public static native void jni_SetTextureSharing(long handle, boolean textureSharing);

	public static native void jni_SetObjectFiltrateThreshold(long handle, double threshold);

	public static native void jni_SetDatasetArray(long handle, long[] datasetHandles);

	/**
	 * Returns a boolean result; the second argument is an event handle from
	 * jni_NewSelfEventHandle, which was created from the Java OSGBCacheBuilder object.
	 */
	public static native boolean jni_Build(long handle, long selfEventHandle);

	public static native void jni_GetBounds(long handle, double[] bounds);

	public static native String jni_GetCacheName(long handle);

	public static native String jni_GetOutputFolder(long handle);

	public static native int jni_GetTileSplitType(long handle);

	public static native void jni_SetTileSplitType(long handle, int splitType);

	public static native void jni_SetFileType(long handle, int fileType);

	public static native int jni_GetFileType(long handle);

	public static native boolean jni_GetIsInstance(long handle);

	public static native void jni_SetIsCalNormal(long handle, boolean isCalNormal);

	public static native boolean jni_GetIsCalNormal(long handle);

	public static native double jni_GetTileWidth(long handle);

	public static native int jni_GetTilePyramidSplitType(long handle);

	public static native void jni_SetMipmapCount(long handle, int mipmapCount);

	public static native int jni_GetMipmapCount(long handle);

	public static native double jni_GetObjectFiltrateThreshold(long handle);

	public static native double jni_GetOutputScale(long handle);

	public static native void jni_SetOutputScale(long handle, double outputScale);

	public static native int jni_GetProcessType(long handle);

	public static native void jni_SetProcessType(long handle, int processType);

	public static native void jni_SetRecordset(long handle, long recordsetHandle);

	public static native Object[] jni_GetTileBounds(long handle);

	public static native int jni_GetStorageType(long handle);

	public static native boolean jni_GetTextureSharing(long handle);

	public static native double[] jni_GetSimplifyPercent(long handle);

	/**
	 * Returns an int and takes a String array, so any connection strings come back only through
	 * that array, not through the return value.
	 */
	public static native int jni_GetConnectionInfo(long handle, String[] connectionInfo);

	public static native int jni_GetProcessThreadsCount(long handle);

	public static native void jni_SetProcessThreadsCount(long handle, int threadsCount);

	/**
	 * This overload and the one taking isNEU both have seven parameters and differ only in the
	 * sixth: a String array for indexBulks here, a boolean there, so the type of the sixth
	 * argument picks the native entry.
	 */
	public static native boolean jni_GenerateConfigFile(String configFileName, double centerX, double centerY, double centerZ, long prjCoordSysHandle, String[] indexBulks,
	        String[] mongoInfo);

	public static native boolean jni_GenerateConfigFileBaseXml(String configFileName, double centerX, double centerY, double centerZ, long prjCoordSysHandle, String rootNodeInfoDir,
	        String rootBlock, String[] mongoInfo, boolean isInstance);

	public static native boolean jni_GenerateConfigFile(String configFileName, double centerX, double centerY, double centerZ, long prjCoordSysHandle, boolean isNEU, String[] indexBulks);

	public static native boolean jni_ToFile(long handle, String configFilePath);

	public static native boolean jni_BuildWithoutConfigFile(long handle, long selfEventHandle);

	public static native boolean jni_BuildWithoutConfigFile2(long handle, long selfEventHandle);

	/**
	 * Overloaded with the four-argument form below: this one returns a long and takes an int array
	 * for the tile count, the other takes a long tileInfosHandle plus name and bounds arrays.
	 */
	public static native long jni_GetTileInfosArray(long handle, int[] tileCount);

	public static native void jni_GetTileInfosArray(long handle, long tileInfosHandle, String[] tileNames, Object[] tileBounds);

	/**
	 * Takes the Java OSGBCacheBuilder object itself; its long result is the kind of value that
	 * jni_Build and both jni_BuildWithoutConfigFile forms accept as selfEventHandle.
	 */
	public static native long jni_NewSelfEventHandle(OSGBCacheBuilder builder);

	public static native boolean jni_GenerateConfigFile3(String configFileName, double centerX, double centerY, double centerZ, long srcPrjCoordSysHandle, long transParameterHandle, int transMethod, String[] indexBulks);

	public static native boolean jni_GenerateConfigFile4(String configFileName, double centerX, double centerY, double centerZ, long srcPrjCoordSysHandle, long transParameterHandle, int transMethod, boolean isNEU,
	        String[] indexBulks);

	/**
	 * Unlike forms 3 and 4, this one takes both a source and a destination coordinate system
	 * handle, alongside the transformation parameter handle and method code.
	 */
	public static native boolean jni_GenerateConfigFile5(String configFileName, double centerX, double centerY, double centerZ, long srcPrjCoordSysHandle, long destPrjCoordSysHandle, long transParameterHandle, int transMethod,
	        String[] indexBulks);

	/**
	 * Takes no builder handle; maxError and maxFeatureErrorSize are doubles while epsPrecision is
	 * a float, so pass a float or cast it when calling.
	 */
	public static native boolean jni_CombineOSGBFile(String combinePathName, String[] indexBulks, double maxError, double maxFeatureErrorSize, float epsPrecision);

	public static native boolean jni_OSGBFile2MongoDB(String scpFile, String server, String database, String name, String user, String password, int storageType, String mongoFileName);

	/**
	 * Same as jni_OSGBFile2MongoDB with an extra textureCompressType at the end; both take server,
	 * database, name, user and password as separate strings.
	 */
	public static native boolean jni_OSGBFile2MongoDB2(String scpFile, String server, String database, String name, String user, String password, int storageType, String mongoFileName, int textureCompressType);

	public static native boolean jni_B3DMFile2MongoDB(String b3dmFileName, String server, String database, String name, String user, String password, int storageType);

	public static native boolean jni_BuildTile(long handle, String[] tileNames, Object[] tileIndexes, boolean takeOBJ, String outputFolder);

	public static native void jni_SetPosition(long handle, double x, double y, double z);

	public static native void jni_GetPosition(long handle, double[] position);

	/**
	 * Takes region, volume and color table handles rather than a builder handle, and returns an
	 * array of longs.
	 */
	public static native long[] jni_GetExtrudeRegionTexFromVoxelGrid(long regionHandle, double alpha, long volumeHandle, long colorTableHandle);

	public static native boolean jni_IsRemoveNormal(long handle);

	public static native void jni_SetRemoveNormal(long handle, boolean removeNormal);

	public static native void jni_SetTileInfos(long handle, int level, int x, int y);

	public static native boolean jni_BuildWithTileClip(long handle);

	public static native void jni_SetHasOutLine(long handle, boolean hasOutLine);

	public static native boolean jni_IsHasOutLine(long handle);

	public static native boolean jni_IsCombineRepeatTextures(long handle);

	public static native void jni_SetCombineRepeatTextures(long handle, boolean combineRepeatTextures);

	public static native int jni_GetLimitTextureSize(long handle);

	public static native void jni_SetLimitTextureSize(long handle, int limitTextureSize);

	public static native int jni_GetCompressedTextureType(long handle);

	public static native void jni_SetCompressedTextureType(long handle, int compressedTextureType);

	public static native int jni_GetTextureProcessing(long handle);

	public static native void jni_SetTextureProcessing(long handle, int textureProcessing);

	public static native String jni_GetCategoryField(long handle);

	public static native void jni_SetCategoryField(long handle, String categoryFieldName);

	public static native int jni_GetVertexWeightMode(long handle);

	public static native void jni_SetVertexWeightMode(long handle, int vertexWeightMode);

	public static native int jni_GetVertexOptimizationType(long handle);

	public static native void jni_SetVertexOptimizationType(long handle, int vertexOptimizationType);

	public static native String jni_GetUserIDField(long handle);

	public static native void jni_SetUserIDField(long handle, String userIDFieldName);

	public static native void jni_SetTileInfos2(long handle, int[] tileInfos);

	public static native boolean jni_GetErrorLogOut(long handle);

	public static native void jni_SetErrorLogOut(long handle, boolean isErrorLogOut);

	public static native void jni_SetFieldNames(long handle, String[] fieldNames);

	/**
	 * Three combine-root-nodes forms: this one takes a single input scp path and a save name, the
	 * second a list of input paths and a full save path, and the third adds a float
	 * objectFiltrateThreshold.
	 */
	public static native boolean jni_CombineRootNodes(String inScpFilePath, String saveSCPName, int combineLevel, int[] levels, double[] percents, int threadCount);

	public static native boolean jni_CombineRootNodes2(String[] inScpFilePathList, String saveSCPFullPath, int combineLevel, int[] levels, double[] percents, int threadCount);

	public static native boolean jni_CombineRootNodes3(String inScpFilePath, String saveSCPName, int combineLevel, int[] levels, double[] percents, int threadCount, float objectFiltrateThreshold);

	public static native double jni_GetTileHeight(long handle);

	public static native void jni_SetTileHeight(long handle, double tileHeight);

	public static native int jni_GetMultiTextureMode(long handle);

	public static native void jni_SetMultiTextureMode(long handle, int multiTextureMode);

	/**
	 * Returns void, so appending gives no success flag to check.
	 */
	public static native void jni_Append(long handle, int updateType, boolean createConfigFile);

	public static native int jni_GetAttributeExtentType(long handle);

	public static native void jni_SetAttributeExtentType(long handle, int attributeExtentType);

	public static native void jni_SetCacheVersion(long handle, int cacheVersion);

	public static native String jni_GetAssociateMaterialFile(long handle);

	public static native void jni_SetAssociateMaterialFile(long handle, String associateMaterialFile);

	public static native int jni_GetSecondTextureType(long handle);

	public static native void jni_SetSecondTextureType(long handle, int secondTextureType);

	public static native int jni_GetMaterialType(long handle);

	public static native void jni_SetMaterialType(long handle, int materialType);

	public static native int jni_GetGlobeType(long handle);

	public static native void jni_SetGlobeType(long handle, int globeType);

	public static native boolean jni_IsCalTilingTextureCoords(long handle);

	public static native void jni_SetIsCalTilingTextureCoords(long handle, boolean isCalTilingTextureCoords);

	public static native double jni_GetSideTilingU(long handle);

	public static native void jni_SetSideTilingU(long handle, double sideTilingU);

	public static native double jni_GetSideTilingV(long handle);

	public static native void jni_SetSideTilingV(long handle, double sideTilingV);

	public static native boolean jni_CompressTextureAndGeometry(String scpPath, String tempPath, int compressedTextureType, int vertexOptimizationType, int threadCount);

	public static native boolean jni_IsCalTangentAndBinormal(long handle);

	public static native void jni_SetIsCalTangentAndBinormal(long handle, boolean isCalTangentAndBinormal);

	public static native boolean jni_UpgradeS3MB(int s3mVersion, String srcScpPath, String outputFolder);
}
