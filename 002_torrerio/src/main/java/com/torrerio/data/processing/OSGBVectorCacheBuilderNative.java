/*
 * Static JNI entry points for OSGBVectorCacheBuilder. jni_New returns a new native builder handle,
 * and jni_NewSelfEventHandle takes the Java builder object itself; every other method takes that
 * builder handle as its first argument.
 */
package com.torrerio.data.processing;

/**
 * @hidden
 */
public class OSGBVectorCacheBuilderNative {
	native public static long jni_New(long sceneHandle, long datasetHandle, long layerHandle, String path,String opt);

	native public static void jni_Delete(long handle);

	native public static void jni_SetScene(long handle, long value);

	native public static void jni_SetLayer(long handle, long value);

	native public static boolean jni_Build(long handle);

	native public static void jni_SetCompressedTextureType(long handle, int compressType);
	
	native public static void jni_SetTileSplitType(long handle, int type);
	
	native public static void jni_SetFileType(long handle, int type);
	
	native public static void jni_SetBounds(long handle, double[] bounds);

	native public static boolean jni_BuildWithoutConfigFile(long handle, long eventHandle);
	
	native public static long jni_NewSelfEventHandle(OSGBVectorCacheBuilder tileLayer);
	
	/**
	 * Overloaded pair: this one writes the tile count to count[0] and returns a pointer, which the
	 * next one takes to fill caller-allocated arrays.
	 */
	native public static long jni_GetTileInfosArray(long handle,int[] count);
	
	native public static void jni_GetTileInfosArray(long handle,long outIntPtr,String[] tileNames,Object[] tileRectangles);
	
	native public static boolean jni_ToFile(long handle,String path);

}
