/*
 * Declares the static native entry points for a map scale bar held in native memory. GeoMapScale
 * gets a handle from jni_New, jni_New2 or jni_Clone, passes that long to every getter and setter,
 * and frees it with jni_Delete. Enum-valued properties cross as int codes, and the left-bottom
 * point comes back in a caller-supplied array.
 */
package com.torrerio.data;

class GeoMapScaleNative {
	
	/**
	 * The private constructor keeps this all-static holder from being instantiated.
	 */
	private GeoMapScaleNative(){
		super();		
	}

	public native static long jni_New();

	public native static long jni_Clone(long handle);
	
	/**
	 * GeoMapScale rejects a width or height of zero or less before it calls this.
	 */
	public native static long jni_New2(double leftBottomX, double leftBottomY, double width, double height);

	public native static int jni_GetScaleType(long handle);

	public native static void jni_SetScaleType(long handle, int scaleType);

	public native static double jni_GetScale(long handle);

	public native static void jni_SetScale(long handle, double scale);

	public native static int jni_GetSegmentCount(long handle);

	public native static void jni_SetSegmentCount(long handle, int segmentCount);

	public native static double jni_GetSegmentLength(long handle);

	public native static void jni_SetSegmentLength(long handle, double segmentLength);

	public native static int jni_GetLeftDivisionCount(long handle);

	public native static void jni_SetLeftDivisionCount(long handle, int leftDivisionCount);

	public native static int jni_GetScaleUnit(long handle);

	public native static void jni_SetScaleUnit(long handle, int unit);

	public native static int jni_GetScaleShowUnit(long handle);

	public native static void jni_SetScaleShowUnit(long handle, int unit);

	public native static long jni_GetTextStyle(long handle);
	
	public native static void jni_SetTextStyle(long handle, long textStyleHandle);

	public native static double jni_GetWidth(long handle);

	public native static double jni_GetHeight(long handle);
	
	public native static double jni_GetAngle(long handle);
	public native static void jni_SetAngle(long handle,double angle);
	
	/**
	 * GeoMapScale.dispose clears its handle to zero after this call, so the handle is not passed
	 * again.
	 */
	public native static void jni_Delete(long handle);

	public native static void jni_setHeight(long handle,double height);

	/**
	 * Fills index 0 with x and index 1 with y, so callers pass a length-2 array, as getLeftBottom
	 * does.
	 */
	public native static void jni_getLeftBottom(long handle,double[] LeftBottom);

	public native static void jni_setLeftBottom(long handle, double x, double y);

	public native static long jni_GetStyle(long handle);

	/**
	 * setStyle(null) passes a styleHandle of zero here to clear the style.
	 */
	public native static void jni_SetStyle(long handle, long styleHandle);

	public native static boolean jni_GetDrawFromRightToLeft(long handle);

	public native static void jni_SetDrawFromRightToLeft(long handle, boolean drawFromRightToLeft);

	public native static boolean jni_GetIsHaveBeenSplited(long handle);
	
}
