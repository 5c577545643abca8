/*
 * Declares the native entry points for a range value. The jni_New overloads that take arguments
 * build a range from a minimum and a maximum of one numeric width or of date-time fields, and
 * return its handle as a long. All other methods take that handle as their first argument to
 * clone, read, set or delete the range. A handle from a New or Clone call is what the getters and
 * setters expect, and jni_Delete is the last call made on it.
 */
package com.torrerio.data;

class RangeInfoNative {

	/**
	 * The private constructor blocks instantiation, so the class is used only through its static
	 * methods.
	 */
	private RangeInfoNative() {

	}

	public static final native long jni_New();

	public static final native long jni_New1(short dataMin, short dataMax, int eType);

	public static final native long jni_New2(int dataMin, int dataMax, int eType);

	public static final native long jni_New3(float dataMin, float dataMax, int eType);

	public static final native long jni_New4(double dataMin, double dataMax, int eType);

	/**
	 * The date-time bounds are passed as separate integer fields, all of the minimum's fields
	 * first and then the maximum's, with no type code.
	 */
	public static final native long jni_New5(int dataMinYear, int dataMinMonth, int dataMinDay, int dataMinHour,
			int dataMinMinute, int dataMinSecond, int dataMinMillisecond, int dataMaxYear, int dataMaxMonth,
			int dataMaxDay, int dataMaxHour, int dataMaxMinute, int dataMaxSecond);

	public static final native long jni_New6(long dataMin, long dataMax, int eType);

	public static final native long jni_Clone(long hInstance);

	public static final native int jni_GetValueType(long hInstance);

	public static final native void jni_SetValueType(long hInstance, long value);

	public static final native int jni_GetType(long hInstance);

	public static final native void jni_SetType(long hInstance, int value);

	public static final native short jni_GetMinInt16(long hInstance);

	public static final native int jni_GetMinInt32(long hInstance);

	public static final native long jni_GetMinInt64(long hInstance);

	public static final native float jni_GetMinSingle(long hInstance);

	public static final native double jni_GetMinDouble(long hInstance);

	/**
	 * Date-time bounds come back as strings, although they are set as separate integer fields.
	 */
	public static final native String jni_GetMinDateTime(long hInstance);

	public static final native short jni_GetMaxInt16(long hInstance);

	public static final native int jni_GetMaxInt32(long hInstance);

	public static final native long jni_GetMaxInt64(long hInstance);

	public static final native float jni_GetMaxSingle(long hInstance);

	public static final native double jni_GetMaxDouble(long hInstance);

	public static final native String jni_GetMaxDateTime(long hInstance);

	/**
	 * Each setter replaces both bounds in one call, so the minimum and maximum always change
	 * together.
	 */
	public static final native void jni_SetInt16(long hInstance, short min, short max);

	public static final native void jni_SetInt32(long hInstance, int min, int max);

	public static final native void jni_SetInt64(long hInstance, long min, long max);

	public static final native void jni_SetSingle(long hInstance, float min, float max);

	public static final native void jni_SetDouble(long hInstance, double min, double max);

	public static final native void jni_SetDateTime(long hInstance, int minYear, int minMonth, int minDay, int minHour,
			int minMinute, int minSecond, int maxYear, int maxMonth, int maxDay, int maxHour,
			int maxMinute, int maxSecond);

	public static final native void jni_Delete(long hInstance);

}
