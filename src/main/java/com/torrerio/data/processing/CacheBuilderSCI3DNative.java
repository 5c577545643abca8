/*
 * Declares the Java side of a native image cache builder, where every member is a static native
 * method and all state sits behind long handles. Each call crosses JNI and fails with
 * UnsatisfiedLinkError unless the library defining these functions has already been loaded, and
 * this class loads none itself. jni_New and jni_New2 return builder handles, and
 * jni_NewSelfEventHandle returns a further long for an ImageCacheBuilder. Every other method takes
 * a handle as its first argument, and the jni_Build* methods take the self event handle as well.
 * Names ending in 2 form a parallel set, and several setters add an oCsmHandle argument whose
 * position varies.
 */
package com.torrerio.data.processing;

class CacheBuilderSCI3DNative {
	public static native long jni_New();

	/**
	 * Unlike the factories, it takes the ImageCacheBuilder object itself. By name, the long it
	 * returns lines up with the selfEventHandle parameter of the build methods and with
	 * jni_DeleteSelfEventHandle.
	 */
	public static native long jni_NewSelfEventHandle(ImageCacheBuilder builder);

    /**
     * Here the storage handle sits between the builder handle and the dataset handle, but in
     * jni_SetClipRegion it comes last, so check the argument order for each method.
     */
    public static native void jni_SetDataset(long handle, long oCsmHandle, long datasetHandle);

	public static native String jni_GetOutputFolder(long handle);

	public static native void jni_SetOutputFolder(long handle, long oCsmHandle, String outputFolder);

	public static native String jni_GetCacheName(long handle);

    public static native void jni_SetCacheName(long handle, long oCsmHandle, String cacheName);

    public static native long jni_GetClipRegion(long handle);

    public static native void jni_SetClipRegion(long hCppObj, long regionHandle, long oCsmHandle);

	public static native int jni_GetBeginLevel(long handle);

    public static native void jni_SetBeginLevel(long hCppObj, int level);

	public static native int jni_GetEndLevel(long handle);

    public static native void jni_SetEndLevel(long hCppObj, int level);

	public static native int jni_GetDefaultBeginLevel(long handle);

	public static native int jni_GetDefaultEndLevel(long handle);

	public static native int jni_GetSampleSize(long handle);

    public static native void jni_SetSampleSize(long hCppObj, long oCsmHandle, int sampleSize);

	public static native boolean jni_Build(long hCppObj, long selfEventHandle);

	public static native boolean jni_BuildWithPassword(long hCppObj, long selfEventHandle, String password);

	/**
	 * Overloaded native methods, such as this pair and jni_ComputeImageFileName, bind to C symbols
	 * that encode the argument signature, so changing a parameter type here also renames the
	 * native function.
	 */
	public static native boolean jni_BuildWithoutConfigFile(long hCppObj, long selfEventHandle);

	public static native boolean jni_BuildWithoutConfigFile(long hCppObj, long selfEventHandle, String password);

	public static native boolean jni_ComputeLevel(long hCppObj);

	public static native void jni_DeleteSelfEventHandle(long handle);

	/**
	 * Unlike the other cache builders, delete also takes the handle from jni_New2, so that handle
	 * must not be released before this call.
	 */
	public static native void jni_Delete(long handle, long oCsmHandle);

	public static native String jni_ComputeImageFileName(long hCppObj);

	public static native String jni_ComputeImageFileName(long hCppObj, int nLevel);

	public static native boolean jni_ToFile(long hCppObj, String pszSMSCIFile);

	public static native boolean jni_FromFile(long hCppObj, String pszSMSCIFile);

	public static native String jni_GetImageFileName(long hCppObj);

    public static native void jni_SetImageFileName(long hCppObj, String name);

	public static native int jni_GetStorageType(long hCppObj);

    public static native void jni_SetStorageType(long hCppObj, long oCsmHandle, int storageType);

	public static native int jni_GetImageType(long hCppObj);

    public static native void jni_SetImageType(long hCppObj, long oCsmHandle, int imageType);

	public static native long jni_GetColorTable(long hCppObj);

    public static native void jni_SetColorTable(long hCppObj, long colorTableHandle);

	public static native int jni_GetGridSpecialValueColor(long hCppObj);

    public static native void jni_SetGridSpecialValueColor(long hCppObj, long oCsmHandle, int colorValue);

	public static native double jni_GetGridSpecialValue(long hCppObj);

    public static native void jni_SetGridSpecialValue(long hCppObj, long oCsmHandle, double specialValue);

	public static native boolean jni_IsSpecialValueTransparent(long hCppObj);

    public static native void jni_SetSpecialValueTransparent(long hCppObj, long oCsmHandle, boolean specialValueTransparent);

    public static native void jni_SetGridValueTable(long hCppObj, double[] parseValueTable);

	public static native double[] jni_GetOutputScales(long handle);

	/**
	 * Unlike the void setters around it, it returns a boolean, so callers can check whether the
	 * scale array was accepted.
	 */
	public static native boolean jni_SetOutputScales(long handle, double[] scales);

	public static native int jni_GetOutputScalesCount(long hCppObj);

	public static native boolean jni_SetOutputScaleCaptions(long hCppObj, double[] scaleArray, String[] captions);

	/**
	 * Takes caller-supplied scale and caption arrays in the same shape as the setter and returns a
	 * boolean, while the suffix-2 form declared later returns void.
	 */
	public static native boolean jni_GetOutputScaleCaptions(long hCppObj, double[] scaleArray, String[] captions);

	public static native boolean jni_ComputeOutputScales(long handle);

	public static native double[] jni_GetDefaultOutputScales(long handle);

	public static native int jni_GetDynamicPrjCoordSysType(long handle);

	public static native void jni_SetDynamicPrjCoordSysType(long hCppObj, int type);

	/**
	 * Bounds come as xmin, ymin, xmax, ymax and then zoom, whereas the terrain builder's
	 * jni_GetTiles names its bounds left, top, right, bottom, so the two are not interchangeable
	 * by position.
	 */
	public static native long jni_GetTiles(long hCppObj, double xmin, double ymin, double xmax, double ymax, double zoom);

	public static native long jni_New2();

	public static native boolean jni_Build2(long handle, long selfEventHandle, String password);

	/**
	 * Unlike jni_SetDataset, it takes no oCsmHandle, only the builder handle and the dataset
	 * handle.
	 */
	public static native void jni_SetDatasetMosaic(long handle, long datasetHandle);

	public static native int jni_GetStorageType2(long handle);

	public static native String jni_GetCacheName2(long handle);

	public static native String jni_GetOutputFolder2(long handle);

	public static native boolean jni_ComputeOutputScales2(long handle, boolean isparts);

	public static native boolean jni_FromFile2(long hCppObj, String strFileName);

	public static native long jni_GetClipRegion2(long hCppObj);

	public static native double[] jni_GetDefaultOutputScales2(long handle);

	public static native int jni_GetImageType2(long handle);

	public static native void jni_SetOutputScaleCaptions2(long hCppObj, double[] scaleArray, String[] captions);

	public static native int jni_GetOutputScalesCount2(long hCppObj);

	public static native void jni_GetOutputScaleCaptions2(long hCppObj, double[] scaleArray, String[] captions);

	public static native int jni_GetSampleSize2(long handle);

	public static native double jni_GetGridSpecialValue2(long handle);

	public static native int jni_GetGridSpecialValueColor2(long handle);

	public static native boolean jni_IsSpecialValueTransparent2(long handle);

	public static native boolean jni_BuildWithoutConfigFile2(long handle, long selfEventHandle, String password);

	public static native boolean jni_ToFile2(long hCppObj, String strFileName);

	public static native long jni_UpdateGlobalImage(long hCppObj);

	public static native boolean jni_SciToSci3d(long handle, String sciSourcePath,String outputFileName,String password);

	/**
	 * Returns its result as a byte array rather than a handle, the same shape that the
	 * CacheProcessTools extract helpers return.
	 */
	public static native byte[] jni_ExtractCacheFiles(long objHandle, String[] tilesetNames);

	/**
	 * Thread count and block scale are plain int get/set pairs on the handle, and the Java side
	 * checks no range before passing them on.
	 */
	public static native int jni_GetProcessThreadsCount2( long objHandle );

	public static native void jni_SetProcessThreadsCount2( long objHandle, int threadcount );

	public static native int jni_GetBlockScale2( long objHandle );

	public static native void jni_SetBlockScale2( long objHandle, int scale );

	public static native long jni_GetUpdateRegion( long objHandle );

	public static native void jni_SetUpdateRegion( long objHandle, long regionHandle );

	public static native void jni_SetTilingMode( long objHandle, int mode );

	public static native boolean jni_ReBuildPyramid( long objHandle, String metaPath );
}
