/*
 * Declares JNI entry points for a native vector cache builder as static native methods on a class
 * that cannot be instantiated. jni_New, jni_New2 or jni_New3 yields a long handle that most other
 * methods take first, and jni_Delete takes that same handle. A separate event handle from
 * jni_NewSelfEventHandle goes into the three password or dataset build calls and has its own
 * jni_DeleteSelfEventHandle.
 */
package com.torrerio.data.processing;

public class OSGBVectorCacheBuilderNative {
	private OSGBVectorCacheBuilderNative() {
	}

    public static native void jni_Delete(long handle);

	public static native void jni_GetBounds(long handle, double[] bounds);

	public static native void jni_SetBounds(long handle, double[] bounds);

	/**
	 * Three creation forms: this one from a recordset and dataset, jni_New2 from a scene, dataset
	 * and 3D layer dataset, and jni_New3 with no arguments, leaving sources to setters such as
	 * jni_setDataset and jni_SetScene.
	 */
	public static native long jni_New(long recordsetHandle, long datasetHandle, String outputFolder, String cacheName);

	public static native long jni_New2(long sceneHandle, long datasetHandle, long layer3dDatasetHandle, String outputFolder, String cacheName);

	public static native long jni_New3();

	/**
	 * The lower-case set in this name and the next is part of the native binding name, so it must
	 * stay as written.
	 */
	public static native void jni_setRecordset(long handle, long recordsetHandle);

	public static native void jni_setDataset(long handle, long datasetHandle);

	public static native String jni_GetFieldNames(long handle);

	public static native void jni_SetFieldNames(long handle, String fieldNames);

	public static native String jni_GetCacheName(long handle);

	public static native void jni_SetCacheName(long handle, String cacheName);

	public static native String jni_GetOutputFolder(long handle);

	public static native void jni_SetOutputFolder(long handle, String outputFolder);

	public static native void jni_SetLevel(long handle, int level);

	public static native int jni_GetLevel(long handle);

	public static native int jni_GetUpdateSize(long handle);

	public static native void jni_SetUpdateSize(long handle, int updateSize);

	/**
	 * Besides the builder and event handles, build takes a dataset handle, temporal field names
	 * and a clip region handle, so a dataset can be given here as well as through jni_setDataset.
	 */
	public static native boolean jni_Build(long handle, long selfEventHandle, long datasetHandle, String[] temporalFields, long clipRegionHandle);

	public static native boolean jni_BuildWithPassword(long handle, long selfEventHandle, String password);

	public static native boolean jni_BuildWithoutConfigFile(long handle, long selfEventHandle, String password);

	public static native boolean jni_BuildTexture(long handle, String texturePath, int level);

	public static native String jni_ComputeFileName(long handle);

	public static native boolean jni_ComputeLevel(long handle);

	public static native boolean jni_ToFile(long handle, String path);

	public static native boolean jni_FromFile(long handle, String path);

	public static native int jni_GetStorageType(long handle);

	public static native void jni_SetStorageType(long handle, int storageType);

	public static native long jni_NewSelfEventHandle(OSGBVectorCacheBuilder builder);

	public static native void jni_DeleteSelfEventHandle(long selfEventHandle);

    public static native int jni_GetEncodeType(long handle);

    public static native void jni_SetEncodeType(long handle, int encodeType);

    public static native int jni_GetCompressedTextureType(long handle);

    public static native void jni_SetCompressedTextureType(long handle, int compressedTextureType);

    public static native int jni_GetVectorCacheTileType(long  handle);

    public static native void jni_SetVectorCacheTileType(long handle, int tileType);

    public static native int jni_GetVectorSplitType(long handle);

    public static native void jni_SetVectorSplitType(long handle, int splitType);

    public static native double jni_GetScale(long handle);

    public static native void jni_SetScale(long handle, double scale);

    /**
     * Tiles in the config file are addressed by scale, row and column; this query and
     * jni_AddTileInfoToConfigFile take the same three values.
     */
    public static native boolean jni_IsTileExistsInConfigFile(long handle, double scale, int row, int col);

    public static native boolean jni_AddTileInfoToConfigFile(long handle, double scale, int row, int col);

    public static native long jni_GetTiles(long handle, double left, double top, double right, double bottom, double scale, int tileType);

    public static native double jni_GetTileWidth(long handle);

    public static native void jni_SetTileWidth(long handle, double tileWidth);

    /**
     * Returns the config as raw bytes, chosen by the int configType.
     */
    public static native byte[] jni_GetConfigStream(long handle, int configType);

    public static native long jni_GetUserDefStyle3D(long handle);

    public static native void jni_SetUserDefStyle3D(long handle, long geoStyle3DHandle);

    public static native boolean jni_GetTileBoundClip(long handle);

    public static native void jni_SetTileBoundClip(long handle, boolean tileBoundClip);

    public static native int jni_GetFileType(long handle);

    public static native void jni_SetFileType(long handle, int fileType);

    public static native long[] jni_GetDatasetSettingArray(long handle);

    /**
     * Takes four arrays, namely dataset handles, user ID fields, field names and field sizes,
     * while jni_GetDatasetSettingArray returns only a long array.
     */
    public static native void jni_SetDatasetSettingArray(long handle, long[] datasetHandles, String[] userIDFields, String[] fieldNames, int[] fieldSizes);

    public static native void jni_SetScene(long handle, long sceneHandle);

    public static native void jni_SetLayer(long handle, long layerHandle);

    /**
     * Pairs with jni_GetTileInfosArray2, which has its own name rather than being an overload and
     * takes a long tileInfosHandle plus name and bounds arrays.
     */
    public static native long jni_GetTileInfosArray(long handle, int[] tileCount);

    public static native void jni_GetTileInfosArray2(long handle, long tileInfosHandle, String[] tileNames, Object[] tileBounds);

    public static native void jni_SetS3MVersion(long handle, int s3mVersion);

    public static native int jni_GetAttributeExtentType(long handle);

    public static native void jni_SetAttributeExtentType(long handle, int attributeExtentType);

    public static native int jni_GetGlobeType(long handle);

    public static native void jni_SetGlobeType(long handle, int globeType);
}
