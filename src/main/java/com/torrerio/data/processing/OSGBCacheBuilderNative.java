package com.torrerio.data.processing;

/**
 * Static JNI bindings for the OSGB cache builder. Every instance method takes the native object
 * pointer as its first long, and that pointer must come from jni_New or jni_New1 and must not have
 * been passed to jni_Delete.
 */
class OSGBCacheBuilderNative {
	/**
	 * The private constructor keeps the class from being instantiated, so it serves only as a
	 * holder for native entry points.
	 */
	private OSGBCacheBuilderNative() {
	}

	/**
	 * Returns a new native builder pointer. The caller owns it and must release it exactly once
	 * with jni_Delete.
	 */
	public static native long jni_New();

	public static native long jni_New1(long jarg0, String jarg1, String jarg2);

	/**
	 * Frees the native builder. Any later call that passes the same pointer acts on freed memory,
	 * so wrappers must clear their handle right after this call.
	 */
	public static native void jni_Delete(long jarg0);

	public static native void jni_SetDataset(long jarg0, long jarg1);

	/**
	 * The bounds travel as a caller-allocated double array. Its length and element order are
	 * whatever the native side expects, and jni_GetBounds fills an array of the same layout.
	 */
	public static native void jni_SetBounds(long jarg0, double[] jarg1);

	public static native void jni_SetCacheName(long jarg0, String jarg1);

	public static native void jni_SetOutputFolder(long jarg0, String jarg1);

	public static native void jni_SetTileWidth(long jarg0, double jarg1);

	public static native void jni_SetLODSize(long jarg0, int jarg1);

	public static native int jni_GetLODSize(long jarg0);

	/**
	 * Both arrays are passed side by side, so callers should give them the same length, with each
	 * int paired to the double at the same index.
	 */
	public static native void jni_SetSimplifyPercent(long jarg0, int[] jarg1, double[] jarg2);

	public static native void jni_SetTilePyramidSplitType(long jarg0, int jarg1);

	public static native void jni_SetIsInstance(long jarg0, boolean jarg1);

	public static native void jni_SetConnectionInfo(long jarg0, long jarg1);

	public static native void jni_SetStorageType(long jarg0, int jarg1);

	public static native void jni_SetTextureSharing(long jarg0, boolean jarg1);

	public static native void jni_SetObjectFiltrateThreshold(long jarg0, double jarg1);

	public static native void jni_SetDatasetArray(long jarg0, long[] jarg1);

	/**
	 * The second long is an event handle that the native build uses to report progress back into
	 * Java. It must stay alive for as long as the build runs.
	 */
	public static native boolean jni_Build(long jarg0, long jarg1);

	/**
	 * Fills the array the caller passes in rather than returning a new one, so the caller must
	 * size it before the call.
	 */
	public static native void jni_GetBounds(long jarg0, double[] jarg1);

	public static native String jni_GetCacheName(long jarg0);

	public static native String jni_GetOutputFolder(long jarg0);

	public static native int jni_GetTileSplitType(long jarg0);

	public static native void jni_SetTileSplitType(long jarg0, int jarg1);

	public static native void jni_SetFileType(long jarg0, int jarg1);

	public static native int jni_GetFileType(long jarg0);

	public static native boolean jni_GetIsInstance(long jarg0);

	public static native void jni_SetIsCalNormal(long jarg0, boolean jarg1);

	public static native boolean jni_GetIsCalNormal(long jarg0);

	public static native double jni_GetTileWidth(long jarg0);

	public static native int jni_GetTilePyramidSplitType(long jarg0);

	public static native void jni_SetMipmapCount(long jarg0, int jarg1);

	public static native int jni_GetMipmapCount(long jarg0);

	public static native double jni_GetObjectFiltrateThreshold(long jarg0);

	public static native double jni_GetOutputScale(long jarg0);

	public static native void jni_SetOutputScale(long jarg0, double jarg1);

	public static native int jni_GetProcessType(long jarg0);

	public static native void jni_SetProcessType(long jarg0, int jarg1);

	public static native void jni_SetRecordset(long jarg0, long jarg1);

	public static native Object[] jni_GetTileBounds(long jarg0);

	public static native int jni_GetStorageType(long jarg0);

	public static native boolean jni_GetTextureSharing(long jarg0);

	public static native double[] jni_GetSimplifyPercent(long jarg0);

	/**
	 * The String array is an out-parameter that the native side fills. The int return value is
	 * separate from that array's contents.
	 */
	public static native int jni_GetConnectionInfo(long jarg0, String[] jarg1);

	public static native int jni_GetProcessThreadsCount(long jarg0);

	public static native void jni_SetProcessThreadsCount(long jarg0, int jarg1);

	/**
	 * This overload and the one below share a name but differ in parameter types. Java picks
	 * between them by argument types, so a changed argument type can silently select the other
	 * native function.
	 */
	public static native boolean jni_GenerateConfigFile(String jarg0, double jarg1, double jarg2, double jarg3, long jarg4, String[] jarg5,
	        String[] jarg6);

	public static native boolean jni_GenerateConfigFileBaseXml(String jarg0, double jarg1, double jarg2, double jarg3, long jarg4, String jarg5,
	        String jarg6, String[] jarg7, boolean jarg8);

	public static native boolean jni_GenerateConfigFile(String jarg0, double jarg1, double jarg2, double jarg3, long jarg4, boolean jarg5, String[] jarg6);

	public static native boolean jni_ToFile(long jarg0, String jarg1);

	public static native boolean jni_BuildWithoutConfigFile(long jarg0, long jarg1);

	public static native boolean jni_BuildWithoutConfigFile2(long jarg0, long jarg1);

	/**
	 * The returned long and the int array filled here are meant to be fed to the four-argument
	 * overload, which then fills the String and Object arrays.
	 */
	public static native long jni_GetTileInfosArray(long jarg0, int[] jarg1);

	public static native void jni_GetTileInfosArray(long jarg0, long jarg1, String[] jarg2, Object[] jarg3);

	/**
	 * Creates the native side of the progress callback bound to this builder object. The returned
	 * handle is what jni_Build takes as its second argument.
	 */
	public static native long jni_NewSelfEventHandle(OSGBCacheBuilder jarg0);

	public static native boolean jni_GenerateConfigFile3(String jarg0, double jarg1, double jarg2, double jarg3, long jarg4, long jarg5, int jarg6, String[] jarg7);

	public static native boolean jni_GenerateConfigFile4(String jarg0, double jarg1, double jarg2, double jarg3, long jarg4, long jarg5, int jarg6, boolean jarg7,
	        String[] jarg8);

	public static native boolean jni_GenerateConfigFile5(String jarg0, double jarg1, double jarg2, double jarg3, long jarg4, long jarg5, long jarg6, int jarg7,
	        String[] jarg8);

	/**
	 * These static methods take no builder pointer and work directly on the given paths and
	 * parameters, so they need no prior jni_New.
	 */
	public static native boolean jni_CombineOSGBFile(String jarg0, String[] jarg1, double jarg2, double jarg3, float jarg4);

	public static native boolean jni_OSGBFile2MongoDB(String jarg0, String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, int jarg6, String jarg7);

	public static native boolean jni_OSGBFile2MongoDB2(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, int arg6, String arg7, int arg8);

	public static native boolean jni_B3DMFile2MongoDB(String jarg0, String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, int jarg6);

	public static native boolean jni_BuildTile(long jarg0, String[] jarg1, Object[] jarg2, boolean jarg3, String jarg4);

	public static native void jni_SetPosition(long jarg0, double jarg1, double jarg2, double jarg3);

	/**
	 * Writes the position into the caller's array. jni_SetPosition takes the same three values as
	 * separate arguments.
	 */
	public static native void jni_GetPosition(long jarg0, double[] jarg1);

	/**
	 * Returns an array of native pointers. Ownership of whatever they reference is not stated by
	 * this signature.
	 */
	public static native long[] jni_GetExtrudeRegionTexFromVoxelGrid(long jarg0, double jarg1, long jarg2, long jarg3);

	public static native boolean jni_IsRemoveNormal(long jarg0);

	public static native void jni_SetRemoveNormal(long jarg0, boolean jarg1);

	public static native void jni_SetTileInfos(long jarg0, int jarg1, int jarg2, int jarg3);

	public static native boolean jni_BuildWithTileClip(long jarg0);

	public static native void jni_SetHasOutLine(long jarg0, boolean jarg1);

	public static native boolean jni_IsHasOutLine(long jarg0);

	public static native boolean jni_IsCombineRepeatTextures(long jarg0);

	public static native void jni_SetCombineRepeatTextures(long jarg0, boolean jarg1);

	public static native int jni_GetLimitTextureSize(long jarg0);

	public static native void jni_SetLimitTextureSize(long jarg0, int jarg1);

	public static native int jni_GetCompressedTextureType(long jarg0);

	public static native void jni_SetCompressedTextureType(long jarg0, int jarg1);

	public static native int jni_GetTextureProcessing(long jarg0);

	public static native void jni_SetTextureProcessing(long jarg0, int jarg1);

	public static native String jni_GetCategoryField(long jarg0);

	public static native void jni_SetCategoryField(long jarg0, String jarg1);

	public static native int jni_GetVertexWeightMode(long jarg0);

	public static native void jni_SetVertexWeightMode(long jarg0, int jarg1);

	public static native int jni_GetVertexOptimizationType(long jarg0);

	public static native void jni_SetVertexOptimizationType(long jarg0, int jarg1);

	public static native String jni_GetUserIDField(long jarg0);

	public static native void jni_SetUserIDField(long jarg0, String jarg1);

	/**
	 * This takes the same kind of settings as jni_SetTileInfos, but packed into one int array
	 * instead of three separate ints.
	 */
	public static native void jni_SetTileInfos2(long jarg0, int[] jarg1);

	public static native boolean jni_GetErrorLogOut(long jarg0);

	public static native void jni_SetErrorLogOut(long jarg0, boolean jarg1);

	public static native void jni_SetFieldNames(long jarg0, String[] jarg1);

	public static native boolean jni_CombineRootNodes(String jarg0, String jarg1, int jarg2, int[] jarg3, double[] jarg4, int jarg5);

	public static native boolean jni_CombineRootNodes2(String[] jarg0, String jarg1, int jarg2, int[] jarg3, double[] jarg4, int jarg5);

	public static native boolean jni_CombineRootNodes3(String jarg0, String jarg1, int jarg2, int[] jarg3, double[] jarg4, int jarg5, float jarg6);

	public static native double jni_GetTileHeight(long jarg0);

	public static native void jni_SetTileHeight(long jarg0, double jarg1);

	public static native int jni_GetMultiTextureMode(long jarg0);

	public static native void jni_SetMultiTextureMode(long jarg0, int jarg1);

	public static native void jni_Append(long jarg0, int jarg1, boolean jarg2);

	public static native int jni_GetAttributeExtentType(long jarg0);

	public static native void jni_SetAttributeExtentType(long jarg0, int jarg1);

	public static native void jni_SetCacheVersion(long jarg0, int jarg1);

	public static native String jni_GetAssociateMaterialFile(long jarg0);

	public static native void jni_SetAssociateMaterialFile(long jarg0, String jarg1);

	public static native int jni_GetSecondTextureType(long jarg0);

	public static native void jni_SetSecondTextureType(long jarg0, int jarg1);

	public static native int jni_GetMaterialType(long jarg0);

	public static native void jni_SetMaterialType(long jarg0, int jarg1);

	public static native int jni_GetGlobeType(long arg0);

	public static native void jni_SetGlobeType(long arg0, int arg1);

	public static native boolean jni_IsCalTilingTextureCoords(long arg0);

	public static native void jni_SetIsCalTilingTextureCoords(long arg0, boolean arg1);

	public static native double jni_GetSideTilingU(long arg0);

	public static native void jni_SetSideTilingU(long arg0, double arg1);

	public static native double jni_GetSideTilingV(long arg0);

	public static native void jni_SetSideTilingV(long arg0, double arg1);

	public static native boolean jni_CompressTextureAndGeometry(String arg0, String arg1, int arg2, int arg3, int arg4);

	public static native boolean jni_IsCalTangentAndBinormal(long arg0);

	public static native void jni_SetIsCalTangentAndBinormal(long arg0, boolean arg1);

	public static native boolean jni_UpgradeS3MB(int arg0, String arg1, String arg2);
}
