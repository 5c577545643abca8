/*
 * Declares the native functions that Sightline calls. jni_New returns the handle that every other
 * function takes first. Colors travel as packed ints from Color.getRGB, points as three doubles,
 * and point getters return double arrays read as x, y, z.
 */
package com.torrerio.realspace.spatialanalyst;

public class SightlineNative {
	public native static long jni_New(String nameAndtype);
	public native static void jni_SetHiddenColor(long handle, int color);
	public native static void jni_SetVisibleColor(long handle, int color);
	public native static void jni_SetViewerPosition(long handle, double x, double y, double z);
	public native static double[] jni_GetTargetPoint(long handle, int index);
	public native static boolean jni_Build(long handle, long sceneHandle);
	public native static void jni_Clear(long handle, long sceneHandle);
	public native static int jni_AddTargetPoint(long handle, double x, double y, double z);
	public native static int jni_GetTargetPointCount(long handle);
	public native static void jni_RemoveAllTargetPoints(long handle);
	public native static boolean jni_RemoveTargetPoint(long handle, int index);
	public native static void jni_SetTargetPoint(long handle, int index, double x, double y, double z);
	public native static double[] jni_GetBarrierPoint(long handle, int index);
	public native static boolean jni_GetVisible(long handle, int index);
	public native static void jni_Delete(long handle);
	public native static int jni_GetInViewport(long handle);
	public native static void jni_SetInViewport(long handle, int value);
	
	/**
	 * These two work as a pair: the first writes the result count into length[0] and returns a
	 * result handle, which the second reads into caller-allocated name and value arrays of that
	 * size.
	 */
	public native static long jni_GetObjsVisible(long handle, long sceneHandle, int index, int[] length);
	public native static void jni_ReadObjsVisibleResult(long handle, long sceneHandle, String[] name, Object[] value);
	
}
