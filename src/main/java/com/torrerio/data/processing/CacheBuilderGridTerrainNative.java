/*
 * Declares the JNI entry points of a native grid terrain cache builder as static native methods
 * with no Java bodies. jni_New returns a long handle. Every method except jni_New,
 * jni_NewSelfEventHandle and jni_DeleteSelfEventHandle takes such a handle (named handle or
 * cacheHandle) as its first argument, so calls on one builder share the native state behind it.
 * Option values cross the boundary as ints, and other native objects such as datasets and
 * coordinate systems cross as long handles.
 */
package com.torrerio.data.processing;

class CacheBuilderGridTerrainNative {

	/**
	 * The private constructor keeps the class from being instantiated; it only holds static native
	 * declarations.
	 */
	private CacheBuilderGridTerrainNative(){

	}

	/**
	 * The long returned here is the builder handle the other calls take, and the same value is
	 * what jni_Delete receives.
	 */
	public static native long jni_New(); 
	public static native void jni_Delete(long handle); 

	public static native boolean jni_FromConfigFile(long handle, String gridConfigFileName);

	public static native void jni_SetBounds(long handle, double[] arrayBounds); 
	public static native double[] jni_GetBounds(long handle);
	public static native long jni_GetDataset(long handle);
	public static native String jni_GetOutputFolder(long handle);
	public static native String jni_GetCacheName(long handle);

	public static native int jni_GetBeginLevel(long handle);
	public static native int jni_GetEndLevel(long handle);
	public static native int jni_GetSampleSize(long handle);
	public static native int jni_GetStorageType(long handle);

	public static native void jni_SetDataset(long handle, long datasetHandle);
	public static native void jni_SetOutputFolder(long handle, String strOutputFolder);
	public static native void jni_SetCacheName(long handle, String strCacheName);
	public static native void jni_SetPixelFormat(long handle, int intPixelFormat); 
	public static native void jni_SetPrjCoordSys(long handle, long prjHandle); 
	/**
	 * Java arrays are passed by reference, so native code can write into arrayLevelRange in place;
	 * readNodeRect uses the same caller-allocated out-parameter pattern with jni_ReadNodeRect.
	 */
	public static native void jni_ComputeDefaultLevel(long handle, double dMinResolution, int[] arrayLevelRange); 
	public static native void jni_SetLevelBegin(long handle, int intBeginLevel); 

	public static native void jni_SetLevelEnd(long handle, int intEndLevel);
	public static native void jni_SetSampleSize(long handle, int intSampleSize); 
	public static native void jni_SetStorageType(long handle, int intStorageType); 
	public static native void jni_SetDatasetImage(long handle, int intWidth, int intHeight, double[] arrayBounds, double[] arrayDPI);
	public static native boolean jni_GenerateConfigFile(long handle); 

	public static native void jni_BuildTile(long handle, int iLevel, int rowIndex, int colIndex); 

	public static native boolean jni_CombineTerrainConfigFile(long handle, String outConfigPathName, String[] inPathNames, boolean isGridCache);

	/**
	 * Returns a byte array rather than a boolean status, and takes cacheInfoHandle as a second
	 * native handle besides the builder's.
	 */
	public static native byte[] jni_CombineTerrainTiles(long handle, long cacheInfoHandle, int iLevel, int row, int col); 

	public static native void jni_SetGridDataType(long cacheHandle, int gridDataType);

	public static native int jni_GetGridDataType(long cacheHandle);

	public static native boolean jni_Build(long handle, long iClientContext);
	/**
	 * Receives the Java builder object itself rather than a handle and returns a long, which is
	 * the type jni_DeleteSelfEventHandle accepts.
	 */
	public static native long jni_NewSelfEventHandle(CacheBuilderGridTerrain cacheBuilderGriddedTerrain); 

	public static native void jni_DeleteSelfEventHandle(long iNewEvent);

	public static native int jni_GetEncodeType(long handle);

	public static native void jni_SetEncodeType(long handle, int intEncodeType);

	public static native boolean jni_ComputeLevel(long handle);

	public static native int jni_GetBlockScale(long cacheHandle);

	public static native void jni_SetBlockScale(long cacheHandle, int blockScale);

	public static native int jni_GetProcessThreadsCount(long handle);

	public static native void jni_SetProcessThreadsCount(long handle, int threadsCount);

	/**
	 * arrayTileRange is caller-allocated and passed by reference, so native code can fill it for
	 * the given level.
	 */
	public static native void jni_CalculateTileRange(long handle, int iLevel, int[] arrayTileRange); 
	public static native long jni_SetDatasetMosaic(long handle, long datasetHandle);

	/**
	 * Overload of jni_GenerateConfigFile that also takes the config file name.
	 */
	public static native boolean jni_GenerateConfigFile2(long handle, String strConfigFileName);

	public static native void jni_SetPassword(long handle, String mongodbPassword);
}
