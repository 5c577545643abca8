/*
 * Declares the JNI entry points behind Viewshed3D as static native methods. Each one except
 * jni_New takes the long handle that jni_New returns, and jni_Delete releases it. Colors cross as
 * packed ARGB ints and quality as an integer code. The geometry getters return native geometry
 * handles, which Viewshed3D treats as empty when they are zero.
 */
package com.torrerio.realspace.spatialanalyst;

public class Viewshed3DNative {


	public native static void jni_SetViewerPosition(long handle, double x, double y,
			double z);

	public native static void jni_SetDirection(long handle, double value);

	public native static void jni_SetPitch(long handle, double value);

	public native static void jni_SetHorizontalFov(long handle, double value);

	public native static void jni_SetVerticalFov(long handle, double value);

	public native static void jni_SetDistance(long handle, double value);

	public native static void jni_SetVisibleAreaColor(long handle, int value);

	public native static void jni_SetHiddenAreaColor(long handle, int value);

	public native static void jni_SetHintLineColor(long handle, int value);

	public native static void jni_SetAnalysisQuality(long handle, int value);

	public native static void jni_SetDistDirByPoint(long handle, double x, double y,
			double z);

	public native static long jni_New(String value);

	public native static boolean jni_Build(long handle, long handle3dScene);

	public native static void jni_Clear(long handle, long handle3dScene);

	public native static double jni_GetDistance(long handle);

	public native static double jni_GetPitch(long handle);

	public native static double jni_GetDirection(long handle);

	public native static void jni_Delete(long handle);

	public native static int jni_GetInViewport(long handle);

	public native static void jni_SetInViewport(long handle, int value);

	/**
	 * Writes the result count into length[0] and returns an intermediate handle, which must be
	 * passed to jni_GetObjsVisible.
	 */
	public native static long jni_GetObjsVisibleLength(long handle, long handle3dScene,
			int[] length);

	/**
	 * Takes the scene handle first and the handle from jni_GetObjsVisibleLength second, then fills
	 * the caller-sized arrays in matching order.
	 */
	public native static void jni_GetObjsVisible(long handle3dScene, long handle,
			String[] LayerNames, Object[] IDs);

	public native static long jni_GetVisibleBody(long handle);
	
	public native static long jni_GetVisibleInterface(long handle);
	
	public native static long jni_GetHiddenBody(long handle);

	public native static long jni_GetFrustumBody(long handle);

}
