/*
 * Declares the static native entry points behind GeometriesRelation; jni_New returns a handle, and
 * every other method takes it as its first argument.
 */
package com.torrerio.data;

class GeometriesRelationNative {
	
	/**
	 * The private constructor keeps this holder of static methods from being instantiated.
	 */
	private GeometriesRelationNative() {
	}
	public native static long jni_New(boolean bCluster);
	
	public native static void jni_Delete(long handle);
	
	public native static void jni_SetInterval(long handle, double dbInterval);
	
	public native static boolean jni_Insert(long handle, long hGeo, int nValue);
	
	public native static int[] jni_Match1(long handle, long hGeo, int nQueryMode);
	
	public native static boolean jni_Check(long handle, int nGeoType, int nQueryMode);
	
	public native static int jni_GetSrcCount(long handle);
	
	/**
	 * The caller supplies the array that the native side fills with four bounds values.
	 */
	public native static void jni_GetBounds(long handle, double[] capDbsBounds);
	
	public native static int[] jni_Match2(long handle, double x, double y, int nQueryMode);
	
	public native static int[] jni_Match3(long handle, double[] arrX, double[] arrY, int nQueryMode);
	
	public native static void jni_SetGriddingLevel(long handle, int nLevel);
	
	public native static int[] jni_Match4(long handle, long[] arrGeo, int nQueryMode);
	
	public native static double jni_GetInterval(long handle);
	
	public native static int jni_GetGriddingLevel(long handle);
}
