package com.torrerio.data.processing;

/**
 * Static JNI bindings for the vector cache builder, following the same pointer-first convention as
 * the OSGB builder bindings. Here, though, pointers come from jni_New, jni_New2 or jni_New3.
 */
public class OSGBVectorCacheBuilderNative {
	private OSGBVectorCacheBuilderNative() {
	}

    public static native void jni_Delete(long jarg0);

	public static native void jni_GetBounds(long jarg0, double[] jarg1);

	public static native void jni_SetBounds(long jarg0, double[] jarg1);

	/**
	 * The two leading longs are native pointers to objects that must outlive the call. The two
	 * strings are passed through unchanged.
	 */
	public static native long jni_New(long jarg0, long jarg1, String jarg2, String jarg3);

	public static native long jni_New2(long jarg0, long jarg1, long jarg2, String jarg3, String jarg4);

	public static native long jni_New3();

	/**
	 * The lowercase set name matches the exported native symbol exactly. Renaming it to match the
	 * other setters would break the JNI link at runtime.
	 */
	public static native void jni_setRecordset(long jarg0, long jarg1);

	public static native void jni_setDataset(long jarg0, long jarg1);

	public static native String jni_GetFieldNames(long jarg0);

	public static native void jni_SetFieldNames(long jarg0, String jarg1);

	public static native String jni_GetCacheName(long jarg0);

	public static native void jni_SetCacheName(long jarg0, String jarg1);

	public static native String jni_GetOutputFolder(long jarg0);

	public static native void jni_SetOutputFolder(long jarg0, String jarg1);

	public static native void jni_SetLevel(long jarg0, int jarg1);

	public static native int jni_GetLevel(long jarg0);

	public static native int jni_GetUpdateSize(long jarg0);

	public static native void jni_SetUpdateSize(long jarg0, int jarg1);

	public static native boolean jni_Build(long jarg0, long jarg1, long jarg2, String[] jarg3, long jarg4);

	public static native boolean jni_BuildWithPassword(long jarg0, long jarg1, String jarg2);

	public static native boolean jni_BuildWithoutConfigFile(long jarg0, long jarg1, String jarg2);

	public static native boolean jni_BuildTexture(long jarg0, String jarg1, int jarg2);

	public static native String jni_ComputeFileName(long jarg0);

	public static native boolean jni_ComputeLevel(long jarg0);

	public static native boolean jni_ToFile(long jarg0, String jarg1);

	public static native boolean jni_FromFile(long jarg0, String jarg1);

	public static native int jni_GetStorageType(long jarg0);

	public static native void jni_SetStorageType(long jarg0, int jarg1);

	/**
	 * Unlike the OSGB builder bindings, this class exposes an explicit delete for the event
	 * handle, so each handle created here should be freed with jni_DeleteSelfEventHandle.
	 */
	public static native long jni_NewSelfEventHandle(OSGBVectorCacheBuilder jarg0);

	public static native void jni_DeleteSelfEventHandle(long jarg0);

    public static native int jni_GetEncodeType(long jarg0);

    public static native void jni_SetEncodeType(long jarg0, int jarg1);

    public static native int jni_GetCompressedTextureType(long jarg0);

    public static native void jni_SetCompressedTextureType(long jarg0, int jarg1);

    public static native int jni_GetVectorCacheTileType(long  jarg0);

    public static native void jni_SetVectorCacheTileType(long jarg0, int jarg1);

    public static native int jni_GetVectorSplitType(long jarg0);

    public static native void jni_SetVectorSplitType(long jarg0, int jarg1);

    public static native double jni_GetScale(long jarg0);

    public static native void jni_SetScale(long jarg0, double jarg1);

    public static native boolean jni_IsTileExistsInConfigFile(long jarg0, double jarg1, int jarg2, int jarg3);

    public static native boolean jni_AddTileInfoToConfigFile(long jarg0, double jarg1, int jarg2, int jarg3);

    /**
     * Returns a native pointer to the tile results. The six numeric inputs are passed through in
     * order, so argument order must be kept exactly as declared.
     */
    public static native long jni_GetTiles(long jarg0, double jarg1, double jarg2, double jarg3, double jarg4, double jarg5, int jarg6);

    public static native double jni_GetTileWidth(long jarg0);

    public static native void jni_SetTileWidth(long jarg0, double jarg1);

    /**
     * Returns the configuration as raw bytes. The int chooses the form of output on the native
     * side.
     */
    public static native byte[] jni_GetConfigStream(long jarg0, int jarg1);

    public static native long jni_GetUserDefStyle3D(long jarg0);

    public static native void jni_SetUserDefStyle3D(long jarg0, long jarg1);

    public static native boolean jni_GetTileBoundClip(long jarg0);

    public static native void jni_SetTileBoundClip(long jarg0, boolean jarg1);

    public static native int jni_GetFileType(long jarg0);

    public static native void jni_SetFileType(long jarg0, int jarg1);

    public static native long[] jni_GetDatasetSettingArray(long jarg0);

    /**
     * The pointer array and the three parallel arrays are read index by index, so all four should
     * have the same length.
     */
    public static native void jni_SetDatasetSettingArray(long jarg0, long[] jarg1, String[] jarg2, String[] jarg3, int[] jarg4);

    public static native void jni_SetScene(long jarg0, long jarg1);

    public static native void jni_SetLayer(long jarg0, long jarg1);

    /**
     * This pairs with jni_GetTileInfosArray2, which takes the long returned here to fill the
     * String and Object arrays.
     */
    public static native long jni_GetTileInfosArray(long jarg0, int[] jarg1);

    public static native void jni_GetTileInfosArray2(long jarg0, long jarg1, String[] jarg2, Object[] jarg3);

    public static native void jni_SetS3MVersion(long jarg0, int jarg1);

    public static native int jni_GetAttributeExtentType(long jarg0);

    public static native void jni_SetAttributeExtentType(long jarg0, int jarg1);

    public static native int jni_GetGlobeType(long jarg0);

    public static native void jni_SetGlobeType(long jarg0, int jarg1);
}
