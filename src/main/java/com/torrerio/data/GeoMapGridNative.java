/*
 * Declares the static JNI entry points that GeoMapGrid calls; each takes the grid's handle as its
 * first argument. Enum-typed properties cross as the integer from value(), styles cross as long
 * handles to the style objects, and the minor tick count crosses as an int. jni_New and jni_Clone
 * produce the handles that GeoMapGrid stores. jni_Delete is called from dispose only when the
 * object is disposable and its handle is nonzero.
 */
package com.torrerio.data;

class GeoMapGridNative {
	/**
	 * The private constructor prevents instantiation; the class only groups static native
	 * declarations.
	 */
	private GeoMapGridNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	/**
	 * The integer is the value() of a GeoMapGridType, which GeoMapGrid converts back with
	 * Enum.parseUGCValue.
	 */
	public static native int jni_GetGridType(long handle);

	public static native void jni_SetGridType(long handle, int value);

	public static native double jni_GetVerticalGridDistance(long handle);

	public static native void jni_SetVerticalGridDistance(long handle, double value);

	public static native double jni_GetHorizontalGridDistance(long handle);

	public static native void jni_SetHorizontalGridDistance(long handle, double value);

	/**
	 * The returned handle is wrapped in a GeoStyle and cached by GeoMapGrid; a zero return means
	 * no wrapper is created.
	 */
	public static native long jni_GetGridLineStyle(long handle);

	public static native void jni_SetGridLineStyle(long handle, long value);

	public static native long jni_GetBorderLineStyle(long handle);

	public static native void jni_SetBorderLineStyle(long handle, long value);

	public static native int jni_GetGridLineType(long handle);

	public static native void jni_SetGridLineType(long handle, int value);

	public static native boolean jni_IsMajorDivisionTicksVisible(long handle);

	public static native void jni_SetMajorDivisionTicksVisible(long handle, boolean value);

	public static native boolean jni_IsMinorDivisionTicksVisible(long handle);

	public static native void jni_SetMinorDivisionTicksVisible(long handle, boolean value);

	public static native long jni_GetMajorDivisionTicksStyle(long handle);

	public static native void jni_SetMajorDivisionTicksStyle(long handle, long value);

	public static native long jni_GetMinorDivisionTicksStyle(long handle);

	public static native void jni_SetMinorDivisionTicksStyle(long handle, long value);

	/**
	 * The count is an int here, although GeoMapGrid.getMinorDivisionTicksCount returns it as a
	 * double.
	 */
	public static native int jni_GetMinorDivisionTicksCount(long handle);

	public static native void jni_SetMinorDivisionTicksCount(long handle, int value);

	public static native int jni_GetHorizontalTextPositionType(long handle);

	public static native void jni_SetHorizontalTextPositionType(long handle, int value);

	public static native int jni_GetVerticalTextPositionType(long handle);

	public static native void jni_SetVerticalTextPositionType(long handle, int value);

	public static native long jni_GetGridLineTextStyle(long handle);

	public static native void jni_SetGridLineTextStyle(long handle, long value);

	public static native void jni_Delete(long handle);
}
