/*
 * Holds the static native entry points behind TerrainLayer; each takes the layer's native handle
 * as its first argument and has no Java body to check it, so callers must reject a 0 handle first,
 * as TerrainLayer does.
 */
package com.torrerio.realspace;

class TerrainLayerNative {

	/**
	 * Private constructor: the class is only a namespace for static natives and is never
	 * instantiated.
	 */
	private TerrainLayerNative(){
		
	}
	public native static String jni_getName(long layer);
	public native static String jni_getCaption(long layer);
	public native static void jni_setCaption(long layer,String caption);
	public native static String jni_getDescription(long layer);
	public native static void jni_setDescription(long layer,String newDescription);
	public native static boolean jni_isVisible(long layer);
	public native static void jni_setVisible(long layer,boolean value);
	public native static String jni_getSCTFile(long layer);
	/**
	 * Writes its result into the given array instead of returning one; TerrainLayer.getBounds
	 * supplies an array of length 4.
	 */
	public native static void jni_getBounds(long layer,double[] bounds);
	public native static int jni_getSampleSize(long layer);
	public native static int jni_getBeginLevel(long layer);
	public native static int jni_getEndLevel(long layer);
	public native static String jni_getOutputCacheDirectory(long layer);
	public native static String jni_getNetDataLink(long layer);
	public native static void jni_Delete(long layer);
	public native static void jni_SetName(long handle, String name);
	public native static String jni_GetPassword(long handle);
	public native static String jni_GetDatasetName(long handle);
	public native static String jni_GetDataSourceName(long handle);
	/**
	 * Also needs the handle of the terrain layer collection, which TerrainLayer takes from its
	 * scene.
	 */
	public native static int jni_GetType(long handle,long terrainLayersHandle);
	public native static int jni_GetBeginLevel(long handle);
	public native static int jni_GetEndLevel(long handle);
	public native static boolean jni_GetIsShowGlobe(long handle);
	public native static void jni_SetIsShowGlobe(long handle,boolean value);
	public native static double jni_GetLODRangeScale(long handle);
	public native static void jni_SetLODRangeScale(long handle,double value);
	public native static double jni_GetMaxHeight(long handle);
	public native static double jni_GetMinHeight(long handle);
}
