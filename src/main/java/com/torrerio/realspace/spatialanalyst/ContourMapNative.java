/*
 * Declares the static native entry points that ContourMap calls. Each one except jni_New takes the
 * handle returned by jni_New as its first argument. These methods bind only once the JVM has
 * loaded a native library that provides them, and calling one before that raises
 * UnsatisfiedLinkError.
 */
package com.torrerio.realspace.spatialanalyst;

public class ContourMapNative {

	/**
	 * ContourMap passes an empty string and stores the returned handle.
	 */
	public native static long jni_New(String s);

	public native static void jni_SetInterval(long handle, double value);

	public native static void jni_SetLineColor(long handle, int nColor);

	public native static void jni_SetCoverageRegion(long handle, long regionHandle);

	public native static void jni_SetOpacity(long handle, double value);

	public native static void jni_SetDisplayStyle(long handle, int nDisplayMode);

	public native static void jni_SetMinVisibleAltitude(long handle,
			double minVisibleAltitude);

	public native static void jni_SetMaxVisibleAltitude(long handle,
			double maxVisibleAltitude);

	public native static void jni_SetBorderVisible(long handle, boolean value);

	public native static void jni_SetBorderColor(long handle, int nColor);

	public native static void jni_SetColorDictTable(long handle, double[] keys,
			int[] values);

	/**
	 * Returns the keys of the color table. They pair by index with the array from
	 * jni_GetColotTable_Colors.
	 */
	public native static double[] jni_GetColorTable_Keys(long handle);

	public native static int[] jni_GetColotTable_Colors(long handle);

	public native static void jni_Clear(long handle, long globehandle);

	/**
	 * The second handle is that of the Scene held by ContourMap. The boolean result is returned to
	 * callers of build.
	 */
	public native static boolean jni_Build(long handle, long globehandle);

	public native static void jni_Delete(long handle);

	/**
	 * Writes its results into the array the caller provides. ContourMap allocates four slots for
	 * it.
	 */
	public native static void jni_GetCoverageArea(long handle, double[] xMin);

	/**
	 * ContourMap passes left, bottom, right and top in that order.
	 */
	public native static void jni_SetCoverageArea(long handle, double leftBottomX,
			double leftBottomY, double rightTopX, double rightTopY);

}
