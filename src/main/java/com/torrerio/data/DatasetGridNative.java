package com.torrerio.data;

/**
 * JNI entry points of grid datasets (also used by volumes); each takes the native dataset
 * handle first.
 */
class DatasetGridNative {

	/**
	 * Holds only static native methods, so it is never instantiated.
	 */
	private DatasetGridNative() {
	}

	public static native int jni_GetWidth(long handle);

	public static native int jni_GetHeight(long handle);

	public static native int jni_GetPixelFormat(long handle);

	public static native double jni_GetNoValue(long handle);

	public static native double jni_GetMinValue(long handle);

	public static native double jni_GetMaxValue(long handle);

	/**
	 * Cells are addressed column first, then row. This matches the order jni_XYToGrid returns.
	 */
	public static native double jni_GetValue(long handle, int column, int row);

	public static native void jni_SetValue(long handle, int column, int row, double value);

	/**
	 * Column and row of the cell holding the point.
	 */
	public static native int[] jni_XYToGrid(long handle, double x, double y);

	public static native boolean jni_GetHasPyramid(long handle);

	public static native long jni_GetNetCDFVarInfo(long handle);

	public static native long jni_GetColorTable(long handle);

	/**
	 * The four doubles give the left, bottom, right and top edges of the area to update, in that
	 * order.
	 */
	public static native boolean jni_UpdatePyramid(long handle, double left, double bottom, double right, double top);
}
