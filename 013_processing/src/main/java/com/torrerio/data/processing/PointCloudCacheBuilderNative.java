/*
 * Declares the native entry points for building point cloud caches, each one a static method with
 * no Java body. Most methods take a long handle as their first argument; jni_New and jni_New1
 * return a long, and jni_NewIndex returns a second long for the index calls. Some calls take plain
 * file paths instead of a handle, such as the file splitting, merging, parsing and per-tile
 * building calls. PointCloudProcessor.splitFile and mergeSubSCP reach jni_SplitFile and
 * jni_MergeSubSCP. All state lives on the native side, so Java holds only the handles.
 */
package com.torrerio.data.processing;

public class PointCloudCacheBuilderNative {

	/**
	 * Returns a boolean result for the build. The eventHandle is a separate long, and
	 * jni_NewSelfEventHandle is the call here that yields one.
	 */
	public static native boolean jni_Build(long builderHandle, long eventHandle);

	public static native long jni_New();

	/**
	 * Takes the Java PointCloudCacheBuilder itself and returns a long, so the event handle is tied
	 * to that object rather than to a builder handle.
	 */
	public static native long jni_NewSelfEventHandle(PointCloudCacheBuilder obj);

	public static native void jni_Delete(long builderHandle);

	/**
	 * Creates a builder with its list file, cache name and output folder set at once, where
	 * jni_New creates one with none of them set.
	 */
	public static native long jni_New1(String listFileName, String cacheName, String outputFolder);

	public static native void jni_SetCacheName(long obj, String value);

	public static native String jni_GetCacheName(long obj);

	public static native void jni_SetOutputFolder(long obj, String nativeValue);

	public static native String jni_GetOutputFolder(long obj);

	public static native void jni_SetPointCloudListName(long builderHandle, String value);

	public static native String jni_GetPointCloudListName(long builderHandle);

	public static native void jni_SetGenerateNormal(long builderHandle, boolean value);

	public static native void jni_SetTilePyramidSplitType(long builderHandle, int value);

	public static native int jni_GetTilePyramidSplitType(long builderHandle);

	/**
	 * Writes a list file from many point cloud files. The offsets are raw doubles, and the info
	 * type, separator, RGB mode and unit are passed as plain ints.
	 */
	public static native boolean jni_GeneratePointCloudList(String fileName, String[] listPointCloudFileNames,
			double sourceCoordXOffset, double sourceCoordYOffset, double sourceCoordZOffset, long eventHandle,
			int infoType, int separator, int rGBMode, int unit);

	/**
	 * Differs from the call above in taking a generateNormal flag, source and target coordinate
	 * system handles, and conversion settings. It takes no infoType or separator.
	 */
	public static native boolean jni_GeneratePointCloudList2(String fileName, String[] listPointCloudFileNames, double sourceCoordXOffset,
			double sourceCoordYOffset, double sourceCoordZOffset, long eventHandle, boolean generateNormal,
			long sourceCoordSys, long tarCoordSys, int rGBMode, int unit, int pointDataTransType, int convertParameterHandle, int convertMethodType);

	public static native int jni_GetCategoryField(long builderHandle);

	public static native boolean jni_SetCategoryField(long builderHandle, int value);

	public static native void jni_SetFileType(long builderHandle, int value);

	public static native int jni_GetFileType(long builderHandle);

	public static native void jni_SetProcessFileType(long builderHandle, int value);

	public static native int jni_GetProcessFileType(long builderHandle);

	public static native void jni_DeleteIndex(long obj);

	/**
	 * Returns the index handle that jni_Build2 and the _Index accessors take. jni_DeleteIndex
	 * releases it.
	 */
	public static native long jni_NewIndex();

	public static native boolean jni_Build2(long builderHandle, long eventHandle, long indexHandle);

	public static native int jni_GetCategoryField_Index(long handle);

	public static native boolean jni_SetCategoryField_Index(long handle, int value);

	/**
	 * Pushes a whole tiling layout in one call. The several array arguments are passed side by
	 * side, and no length check is made on the Java side.
	 */
	public static native void jni_SetPointCloudInfos(long obj, long pointDatas, boolean generateNormal,
			long sourceInfo, long arrayIndex, int tileCount, int rowCount, int colCount, int level, int beginLevel,
			double mode_AG_Boundleft, double mode_AG_Boundtop, double mode_AG_cellSize, double mode_TG_Boundleft,
			double mode_TG_Boundtop, double mode_TG_cellWidth, double mode_TG_cellHeight, double sourceCoordXOffset,
			double sourceCoordYOffset, String[] arrangTileList, float xyScale,
			int[] tileLevelCount, String[] arrangTileKey, Object[] arrangTileBounds);

	public static native int[] jni_GetAllValidCategory(long builderHandle);

	public static native int[] jni_GetAllValidCategory_Index(long builderHandle);

	public static native int[] jni_GetValidClassifyInfos(String listFileName);

	/**
	 * Returns a double array. PointCloudProcessor.splitFile reads indexes 0 to 2 as the minimum
	 * point and 3 to 5 as the maximum point, so the array must hold at least six values.
	 */
	public static native double[] jni_SplitFile(String input, String output, int splitType, int m, int threasold);

	public static native void jni_MergeSubSCP(String input, String output);

	public static native void jni_SetTileStorageConnection(long obj, String[] connections);

	public static native void jni_ParsePointCloud(String input, String output, double recordLimit);

	/**
	 * The rowCol and boundBoxInfo arrays are supplied by the caller, so values can be written back
	 * into them, while the boolean reports the result.
	 */
	public static native boolean jni_CaculateRowRangeAndColRange(int[] rowCol, double[] boundBoxInfo, String input, int level);

	public static native String jni_CaculateRelatedLasFileListBasedColAndRow(int col, int row, String input);

	public static native void jni_BuildTile1(String input, int col, int row, String[] files, String output, double[] boundBox, int level);

	/**
	 * Extends jni_BuildTile1 with a fileIDs array and an order int.
	 */
	public static native void jni_BuildTile2(String input, int col, int row, String[] fileIDs, String[] files, String output, double[] boundBox,
			int level, int order);

	public static native void jni_GeneratePointCloudScp(String configFilePath, String output, String[] connections);

	public static native boolean jni_CreateMongoTileset(String[] configFilePath);

	public static native int jni_GetImageTilingMode(long handle);

	public static native void jni_SetImageTilingMode(long handle, int mode);

	public static native void jni_SetSourceConfigFilePath(long handle, String srcConfigFilePath);

	public static native int jni_GetPointCloudTileSplitType(long handle);

	public static native void jni_SetPointCloudTileSplitType(long handle, int splitType);

	public static native int jni_GetBeginLevel(long handle);

	public static native void jni_SetBeginLevel(long handle, int beginLevel);

	public static native int jni_GetEndLevel(long handle);

	public static native void jni_SetEndLevel(long handle, int endLevel);

	public static native boolean jni_DeleteGroupData(String GroupID, String[] DeleteItems, long values);

	public static native int jni_GetGeometryCompressType(long builderHandle);

	public static native void jni_SetGeometryCompressType(long builderHandle, int compressType);

	/**
	 * Passes the version as a long together with a count, unlike the int version of the
	 * linked-model builder.
	 */
	public static native void jni_SetCacheVersion(long builderHandle, long version, int count);

}
