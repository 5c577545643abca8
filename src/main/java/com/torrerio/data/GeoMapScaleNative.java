/*
 * Declares the static native entry points behind GeoMapScale. jni_New, jni_New2 and jni_Clone
 * return new object handles, jni_Delete frees one, and the rest read or write a single property
 * through that handle, with enums carried as ints. The private constructor keeps the class from
 * being instantiated, so it serves only as a holder for these natives.
 */
package com.torrerio.data;

class GeoMapScaleNative {
	private GeoMapScaleNative() {

	}

	public native static long jni_New();
	public native static long jni_Clone(long geoMapScaleHandle);
	/**
	 * Takes the corner as two separate doubles, not a point object.
	 */
	public native static long jni_New2(double left,double bottom,double width,double height);

	public native static int jni_GetScaleType(long handle);
	public native static void jni_SetScaleType(long handle, int value);


	public native static double jni_GetScale(long handle);
	public native static void jni_SetScale(long handle, double value);

	public native static int jni_GetSegmentCount(long handle);
	public native static void jni_SetSegmentCount(long handle, int value);

	public native static int jni_GetDivisions(long handle);
	public native static void jni_SetDivisions(long handle, int value);

	//bool
	public native static boolean jni_IsDrawLeftDivision(long handle);
	public native static void  jni_SetIsDrawLeftDivision(long handle, boolean value);

	public native static int jni_GetNumberDisplayType(long handle);
	public native static void jni_SetNumberDisplayType(long handle, int value);

	public native static int jni_GetDivisionDisplayType(long handle);
	public native static void jni_SetDivisionDisplayType(long handle, int value);

	public native static double jni_GetMainDivisionHeight(long handle);
	public native static void jni_SetMainDivisionHeight(long handle, double value);

	public native static double jni_GetShortDivisionHeight(long handle);
	public native static void jni_SetShortDivisionHeight(long handle, double value);

	public native static double jni_GetSegmentLength(long handle);
	public native static void jni_SetSegmentLength(long handle, double value);
	
	public native static int jni_GetLeftDivisionCount(long handle);
	public native static void jni_SetLeftDivisionCount(long handle, int value);

	public native static int jni_GetScaleUnit(long handle);
	public native static void jni_SetScaleUnit(long handle, int value);

	public native static int jni_GetScaleShowUnit(long handle);
	public native static void jni_SetScaleShowUnit(long handle, int value);
	 
	/**
	 * Returns a child handle, and callers treat 0 as no text style.
	 */
	public native static long  jni_GetTextStyle(long handle);
	public native static void jni_SetTextStyle(long handle, long textStyleHandle);
	
	public native static double jni_GetWidth(long handle);
	public native static double jni_GetHeight(long handle);
	
	//angle
	public native static double jni_GetAngle(long handle);
	public native static void jni_SetAngle(long handle, double value);
	
	public native static void jni_Delete(long handle);
	public native static void jni_setHeight(long handle, double value);

	/**
	 * Writes x and y into the caller's array, which must have at least two elements; GeoMapScale
	 * passes a new double[2].
	 */
	public native static void jni_getLeftBottom(long handle, double[] leftBottom);
	public native static void jni_setLeftBottom(long handle, double x, double y);
	
	/**
	 * As with the text style, a returned 0 means that no style is set.
	 */
	public native static long jni_GetStyle(long handle);
	/**
	 * A value of 0 removes the style, which is how GeoMapScale.setStyle(null) clears it.
	 */
	public native static void jni_SetStyle(long handle, long value);
	
	//bool
	public native static boolean jni_GetDrawFromRightToLeft(long handle);
	public native static void jni_SetDrawFromRightToLeft(long handle,boolean value);
	
	//bool
	public native static boolean jni_GetIsHaveBeenSplited(long handle);
}
