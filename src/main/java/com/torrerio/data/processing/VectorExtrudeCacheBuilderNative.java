/*
 * Declares the JNI calls for a native extrude cache builder and cannot be instantiated. jni_New
 * and jni_New1 return a long handle, which every configuration getter, setter and build method
 * takes as its first argument until jni_Delete frees it. Field names and paths cross as Strings,
 * and numeric and enum settings cross as ints or doubles. Bounds and positions are returned as
 * double arrays instead of filling a caller array. A separate event handle from
 * jni_NewSelfEventHandle is a distinct long that jni_DeleteSelfEventHandle accepts.
 */
package com.torrerio.data.processing;

class VectorExtrudeCacheBuilderNative {
	private VectorExtrudeCacheBuilderNative() {
	}
	public static native void jni_Delete(long handle);
	public static native long jni_New();
	/**
	 * Takes the Java builder object and returns a long separate from the builder handle.
	 */
	public static native long jni_NewSelfEventHandle(VectorExtrudeCacheBuilder builder);
	public static native void jni_DeleteSelfEventHandle(long eventHandle);
	/**
	 * Creates a builder bound to a dataset by its native handle, with output folder and cache
	 * name.
	 */
	public static native long jni_New1(long datasetHandle, String outputFolder, String cacheName);
	public static native void jni_setDataset(long iHandle, long dataset);
	public static native String jni_GetCacheName(long iHandle);
	public static native void jni_SetCacheName(long iHandle, String cacheName);
	public static native String jni_GetOutputFolder(long iHandle);
	public static native void jni_SetOutputFolder(long iHandle, String outputFolder);
	/**
	 * The build calls take a second long alongside the builder handle and report only success or
	 * failure.
	 */
	public static native boolean jni_Build(long iHandle, long selfEventHandle);
	public static native void jni_SetNumThreads(long iHandle, int numThreads);
	public static native int jni_GetNumThreads(long iHandle);
	public static native void jni_SetTileWidth(long iHandle, double tileWidth);
	public static native double jni_GetTileWidth(long iHandle);
	public static native void jni_SetFileType(long iHandle, int fileType);
	public static native int jni_GetFileType(long iHandle);
	public static native void jni_SetObjectFiltrateValue(long iHandle, double objectFiltrateValue);
	public static native double jni_GetObjectFiltrateValue(long iHandle);
	public static native void jni_SetPixelPerMeter(long iHandle, double pixelPerMeter);
	public static native double jni_GetPixelPerMeter(long iHandle);
	public static native void jni_SetExtrudeHeight(long iHandle, double extrudeHeight);
	public static native double jni_GetExtrudeHeight(long iHandle);
	public static native void jni_SetExtrudeFieldName(long iHandle, String extrudeFieldName);
	public static native String jni_GetExtrudeFieldName(long iHandle);
	public static native void jni_SetBottomAltitudeFieldName(long iHandle, String bottomAltitudeFieldName);
	public static native String jni_GetBottomAltitudeFieldName(long iHandle);
	public static native boolean jni_ToFile(long iHandle, String tempFile);
	/**
	 * Takes a tile position as level, row and column.
	 */
	public static native void jni_SetTileInfos(long iHandle, int level, int row, int col);
	/**
	 * Returns one long value, so the tile count can come back only through the int array the
	 * caller passes in.
	 */
	public static native long jni_GetTileInfosArray(long iHandle, int[] tileCount);
	/**
	 * Fills the caller's tileNames and tileInfos arrays from the tile info handle; they must be
	 * sized in advance.
	 */
	public static native void jni_GetTileInfosArray(long iHandle, long tileInfoHandle, String[] tileNames, Object[] tileInfos);
	public static native boolean jni_BuildWithoutConfigFile(long iHandle, long selfEventHandle);
	/**
	 * Binds a raster by its native handle, as jni_setDataset does for a dataset.
	 */
	public static native void jni_SetDatasetRaster(long iHandle, long rasterHandle);
	public static native String jni_GetStoreyHeightField(long iHandle);
	public static native void jni_SetStoreyHeightField(long iHandle, String storeyHeightField);
	public static native int jni_GetTextureCoordsMode(long iHandle);
	public static native void jni_SetTextureCoordsModel(long iHandle, int textureCoordsModel);
	public static native int jni_GetLODSize(long iHandle);
	public static native void jni_SetLODSize(long iHandle, int lodSize);
	public static native String jni_GetFloorCountField(long iHandle);
	public static native void jni_SetFloorCountField(long iHandle, String floorCountField);
	public static native String jni_GetUserIDField(long iHandle);
	public static native void jni_SetUserIDField(long iHandle, String userIDField);
	public static native void jni_SetAttributeDataset(long iHandle, long pathHandle);
	public static native long jni_GetAttributeDataset(long iHandle);
	/**
	 * Unlike the other build calls, it takes only the builder handle and no event handle.
	 */
	public static native boolean jni_BuildOnlyAttribute(long iHandle);
	public static native boolean jni_IsRegionLods(long iHandle);
	public static native void jni_SetRegionLods(long iHandle, boolean regionLods);
	public static native boolean jni_IsCreateEdge(long iHandle);
	public static native void jni_SetCreateEdge(long iHandle, boolean createEdge);
	public static native int jni_GetProcessType(long iHandle);
	public static native void jni_SetProcessType(long iHandle, int processType);
	public static native int jni_GetAttributeExtentType(long iHandle);
	public static native void jni_SetAttributeExtentType(long iHandle, int attributeExtentType);
	public static native void jni_SetCacheVersion(long iHandle, int cacheVersion);
	public static native int jni_GetDynamicPrjCoordSysType(long iHandle);
	public static native void jni_SetDynamicPrjCoordSysType(long iHandle, int dynamicPrjCoordSysType);
	/**
	 * Merges the caches at the given sub-paths into outputName, with originPoint as the origin.
	 */
	public static native boolean jni_Combine(long iHandle, String[] subFullPaths, String outputName, double[] originPoint);
	public static native int jni_GetMaterialType(long iHandle);
	public static native void jni_SetMaterialType(long iHandle, int materialType);
	public static native int jni_GetVertexOptimizationType(long iHandle);
	public static native void jni_SetVertexOptimizationType(long iHandle, int vertexOptimizationType);
	/**
	 * Returns a new array from native code, unlike VectorCacheBuilderNative, which fills one the
	 * caller supplies.
	 */
	public static native double[] jni_GetBounds(long iHandle);
	public static native void jni_SetBounds(long iHandle, double[] bounds);
	/**
	 * The position is returned and set as a double array of unstated length.
	 */
	public static native double[] jni_GetPosition(long iHandle);
	public static native void jni_SetPosition(long iHandle, double[] position);
	public static native void jni_SetFloorIDField(long iHandle, String floorIDField);
	public static native String jni_GetFloorIDField(long iHandle);

}
