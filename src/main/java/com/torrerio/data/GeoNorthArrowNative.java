/*
 * Lists the static JNI entry points used by GeoNorthArrow. jni_New, jni_New2 and jni_New3 return a
 * new object handle, and every other method takes that handle as its first argument. Enum
 * properties cross as int values and bounds as four doubles.
 */
package com.torrerio.data;

class GeoNorthArrowNative {

	/**
	 * The private constructor blocks instantiation; the class only groups static native methods.
	 */
	private GeoNorthArrowNative() {

	}

	public native static long jni_New();

	public native static long jni_Clone(long handle);

	/**
	 * Bounds arrive as left, bottom, right, top and then rotation, the order every GeoNorthArrow
	 * constructor uses; jni_New3 takes the same order after the image path.
	 */
	public native static long jni_New2(int styleType, double left, double bottom, double right, double top, double rotation);

	public native static long jni_New3(String imageFile, double left, double bottom, double right, double top, double rotation);

	public native static int jni_GetStyleType(long handle);

	public native static void jni_SetStyleType(long handle, int styleType);

	public native static int jni_GetLanguageType(long handle);

	public native static void jni_SetLanguageType(long handle, int languageType);

	public native static int jni_GetBindingGeoMapID(long handle);

	public native static void jni_SetBindingGeoMapID(long handle, int geoMapID);

	public native static double jni_GetRotation(long handle);

	public native static void jni_SetRotation(long handle, double rotation);

	public native static double jni_GetWidth(long handle);

	public native static void jni_SetWidth(long handle, double width);

	public native static double jni_GetHeight(long handle);

	public native static void jni_SetHeight(long handle, double height);

	public native static String jni_GetImageFile(long handle);

	public native static void jni_SetImageFile(long handle, String imagefile);

	/**
	 * Uses the same four-double bounds order as jni_New2 and jni_New3, without a rotation.
	 */
	public native static boolean jni_SetGeoReference(long handle, double left, double bottom, double right, double top);

	public native static void jni_Delete(long handle);

	public native static void jni_SetStyle(long handle, long geoStyle);

	public native static long jni_GetStyle(long handle);

	public native static double jni_GetMeridianAngle(long handle);

	public native static void jni_SetMeridianAngle(long handle, double meridianAngle);

	public native static double jni_GetMagnetAngle(long handle);

	public native static void jni_SetMagnetAngle(long handle, double magnetAngle);

}
