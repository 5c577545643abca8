/*
 * Declares the JNI entry points for a native vector cache builder; the class cannot be
 * instantiated and holds no state of its own. A jni_New overload returns a long handle, and every
 * other method except jni_NewSelfEventHandle and jni_DeleteSelfEventHandle takes such a handle as
 * its first argument. Enum-like settings such as level, storage type, encode type and tile type
 * cross the boundary as plain ints, and bounds cross as double arrays.
 */
package com.torrerio.data.processing;

class VectorCacheBuilderNative {
	/**
	 * The private constructor leaves the static native methods as the only way to use this class.
	 */
	private VectorCacheBuilderNative() {
		// 不提供构造方法

	}

	/**
	 * Returns a builder handle with nothing bound yet; the dataset and recordset are attached
	 * later through jni_setDataset and jni_setRecordset, passing their own native handles.
	 */
	public static native long jni_New();

	/**
	 * Creates a builder already bound to a recordset and dataset by their native handles, plus
	 * output folder and cache name.
	 */
	public static native long jni_New(long recordsetHandle, long datasetHandle, String outputFolder, String cacheName);

	/**
	 * Frees the native builder; the handle must not be passed to any other method afterwards.
	 */
	public static native void jni_Delete(long handle);

	public static native void jni_setDataset(long handle, long dataset);

	public static native void jni_setRecordset(long lHandle, long recordset);

	public static native String jni_GetFieldNames(long lHandle);

	public static native void jni_SetFieldNames(long lHandle, String fieldNames);

	public static native String jni_GetCacheName(long lHandle);

	public static native void jni_SetCacheName(long lHandle, String cacheName);

	public static native String jni_GetOutputFolder(long lHandle);

	public static native void jni_SetOutputFolder(long lHandle, String outputFolder);

	public static native void jni_SetLevel(long lHandle, int level);

	public static native int jni_GetLevel(long lHandle);

	public static native int jni_GetUpdateSize(long lHandle);

	public static native void jni_SetUpdateSize(long lHandle, int updateSize);

	/**
	 * The build methods report only success or failure as a boolean, so callers learn no failure
	 * detail from the return value.
	 */
	public static native boolean jni_Build(long lHandle, long progressEventHandle);

	public static native boolean jni_BuildWithPassword(long lHandle, long progressEventHandle, String savePassword);

	public static native boolean jni_BuildWithoutConfigFile(long lHandle, long progressEventHandle,
			String password);

	public static native boolean jni_BuildTexture(long lHandle, String texturePath, int level);

	public static native String jni_ComputeFileName(long lHandle);

	public static native boolean jni_ComputeLevel(long lHandle);

	public static native boolean jni_ToFile(long lHandle, String fileName);

	public static native boolean jni_FromFile(long lHandle, String fileName);

	public static native int jni_GetStorageType(long lHandle);

	public static native void jni_SetStorageType(long lHandle, int storageType);

	/**
	 * Takes the Java builder object itself rather than a handle and returns a separate long;
	 * jni_DeleteSelfEventHandle accepts a handle of this kind.
	 */
	public static native long jni_NewSelfEventHandle(VectorCacheBuilder vectorCacheBuilder);

	public static native void jni_DeleteSelfEventHandle(long selfEventListenerHandle);

	public static native int jni_GetEncodeType(long lHandle);

	public static native void jni_SetEncodeType(long lHandle, int encodetype);

	public static native int jni_GetCompressedTextureType(long lHandle);

	public static native void jni_SetCompressedTextureType(long lHandle, int textureType);

	public static native int jni_GetVectorCacheTileType(long lHandle);

	public static native void jni_SetVectorCacheTileType(long lHandle, int tileType);

	public static native int jni_GetVectorSplitType(long lHandle);

	public static native void jni_SetVectorSplitType(long lHandle, int splitType);

	public static native double jni_GetScale(long lHandle);

	public static native void jni_SetScale(long lHandle, double scale);

	/**
	 * A tile is identified by scale, row number and column number; jni_AddTileInfoToConfigFile
	 * below takes the same three values.
	 */
	public static native boolean jni_IsTileExistsInConfigFile(long lHandle, double scale, int rowNumber, int columnNumber);

	public static native boolean jni_AddTileInfoToConfigFile(long lHandle, double scale, int rowNumber, int columnNumber);

	/**
	 * The area is given as four separate doubles and the tile type as an int; the result comes
	 * back as a long handle, not as a Java array.
	 */
	public static native long jni_GetTiles(long lHandle, double left, double top, double right, double bottom, double scale, int tileType);

	public static native double jni_GetTileWidth(long lHandle);

	public static native void jni_SetTileWidth(long lHandle, double tileWidth);

	/**
	 * The config type is passed as its int value.
	 */
	public static native byte[] jni_GetConfigStream(long lHandle, int configType);

	/**
	 * Returns nothing, so the bounds come back only through the array the caller allocates and
	 * passes in.
	 */
	public static native void jni_GetBounds(long lHandle, double[] leftTopAndRightBottom);

	/**
	 * Reads the bounds from the caller's array, in the same slot order that jni_GetBounds writes.
	 */
	public static native void jni_SetBounds(long lHandle, double[] leftTopAndRightBottom);

}
