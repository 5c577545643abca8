/*
 * Static native entry points for a map sheet border addressed by a long handle. Besides create,
 * copy and delete, there is a getter and setter pair for each setting. These cover border type and
 * bounds, and for the band and its corners the fill type, text, text style and image file. They
 * also cover corner start mode, fill direction and fill style, plus color, interval, style and
 * width for the inner and outer frames and lines. Enumerated settings cross as int codes, and
 * style objects cross as long handles.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoMapBorder.
 */
final class GeoMapBorderNative {
	private GeoMapBorderNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native int jni_GetBorderType(long handle);

	/**
	 * Bounds come back through an array the caller passes in, while jni_SetBounds takes them as
	 * four separate values in left, bottom, right, top order.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);

	public static native String jni_GetCornerFillImageFile(long handle);

	/**
	 * Start mode and fill direction are int codes as well.
	 */
	public static native int jni_GetCornerFillStartMode(long handle);

	public static native String jni_GetCornerFillText(long handle);

	/**
	 * Returns the text style as a long handle rather than an object.
	 */
	public static native long jni_GetCornerFillTextStyle(long handle);

	public static native int jni_GetCornerFillType(long handle);

	public static native int jni_GetFillDirection(long handle);

	public static native String jni_GetFillImageFile(long handle);

	public static native long jni_GetFillStyle(long handle);

	public static native String jni_GetFillText(long handle);

	public static native long jni_GetFillTextStyle(long handle);

	public static native int jni_GetFillType(long handle);

	/**
	 * Colors cross as plain int values.
	 */
	public static native int jni_GetInFrameColor(long handle);

	/**
	 * Intervals are ints, while widths are doubles.
	 */
	public static native int jni_GetInFrameInterval(long handle);

	public static native long jni_GetInFrameStyle(long handle);

	public static native double jni_GetInFrameWidth(long handle);

	public static native int jni_GetInLineColor(long handle);

	public static native int jni_GetInLineInterval(long handle);

	public static native long jni_GetInLineStyle(long handle);

	public static native double jni_GetInLineWidth(long handle);

	public static native int jni_GetOutFrameColor(long handle);

	public static native int jni_GetOutFrameInterval(long handle);

	public static native long jni_GetOutFrameStyle(long handle);

	public static native double jni_GetOutFrameWidth(long handle);

	public static native int jni_GetOutLineColor(long handle);

	public static native int jni_GetOutLineInterval(long handle);

	public static native long jni_GetOutLineStyle(long handle);

	public static native double jni_GetOutLineWidth(long handle);

	public static native long jni_New();

	/**
	 * borderType is an int code, the kind of value GeoMapBorderType wraps.
	 */
	public static native void jni_SetBorderType(long handle, int borderType);

	public static native void jni_SetBounds(long handle, double left, double bottom, double right, double top);

	public static native void jni_SetCornerFillImageFile(long handle, String value);

	public static native void jni_SetCornerFillStartMode(long handle, int cornerFillStartMode);

	public static native void jni_SetCornerFillText(long handle, String value);

	/**
	 * Takes the handle of a native text style object, not a Java object.
	 */
	public static native void jni_SetCornerFillTextStyle(long handle, long textStyleHandle);

	public static native void jni_SetCornerFillType(long handle, int cornerFillType);

	public static native void jni_SetFillDirection(long handle, int fillDirection);

	public static native void jni_SetFillImageFile(long handle, String value);

	public static native void jni_SetFillStyle(long handle, long geoStyleHandle);

	public static native void jni_SetFillText(long handle, String value);

	public static native void jni_SetFillTextStyle(long handle, long textStyleHandle);

	/**
	 * fillType is an int code, the kind of value GeoMapBorderFillType wraps.
	 */
	public static native void jni_SetFillType(long handle, int fillType);

	public static native void jni_SetInFrameColor(long handle, int color);

	public static native void jni_SetInFrameInterval(long handle, int value);

	/**
	 * Styles are passed by native handle; jni_GetInFrameStyle returns the same kind of handle.
	 */
	public static native void jni_SetInFrameStyle(long handle, long geoStyleHandle);

	public static native void jni_SetInFrameWidth(long handle, double value);

	public static native void jni_SetInLineColor(long handle, int color);

	public static native void jni_SetInLineInterval(long handle, int value);

	public static native void jni_SetInLineStyle(long handle, long geoStyleHandle);

	public static native void jni_SetInLineWidth(long handle, double value);

	public static native void jni_SetOutFrameColor(long handle, int color);

	public static native void jni_SetOutFrameInterval(long handle, int value);

	public static native void jni_SetOutFrameStyle(long handle, long geoStyleHandle);

	public static native void jni_SetOutFrameWidth(long handle, double value);

	public static native void jni_SetOutLineColor(long handle, int color);

	public static native void jni_SetOutLineInterval(long handle, int value);

	public static native void jni_SetOutLineStyle(long handle, long geoStyleHandle);

	/**
	 * This ends four parallel families (in frame, in line, out frame, out line), each with color,
	 * interval, style and width setters and matching getters.
	 */
	public static native void jni_SetOutLineWidth(long handle, double value);
}
