/*
 * Static native entry points for a geometry style. Each call takes a handle from jni_New or
 * jni_Clone, or one borrowed from another native object. Settings come in getter and setter pairs.
 * GeoStyle calls jni_Delete only for handles it owns.
 */
package com.torrerio.data;

/**
 * JNI calls of the native geometry style. Colors travel as Color.getRGB() values.
 */
final class GeoStyleNative {
	private GeoStyleNative() {
	}

	public static native long jni_New();

	/**
	 * Returns a new native style, apart from the source; GeoStyle's copy constructor takes it as
	 * owned.
	 */
	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native void jni_Reset(long handle);

	public static native int jni_GetLineColor(long handle);

	public static native void jni_SetLineColor(long handle, int color);

	public static native double jni_GetLineWidth(long handle);

	public static native void jni_SetLineWidth(long handle, double width);

	public static native int jni_GetLineSymbolID(long handle);

	public static native void jni_SetLineSymbolID(long handle, int id);

	/**
	 * Fill colours use the same ARGB packing as the line colour.
	 */
	public static native int jni_GetFillForeColor(long handle);

	public static native void jni_SetFillForeColor(long handle, int color);

	public static native int jni_GetFillBackColor(long handle);

	public static native void jni_SetFillBackColor(long handle, int color);

	public static native int jni_GetFillSymbolID(long handle);

	public static native void jni_SetFillSymbolID(long handle, int id);

	/**
	 * GeoStyle passes the rate through without any range check on the Java side.
	 */
	public static native int jni_GetFillOpaqueRate(long handle);

	public static native void jni_SetFillOpaqueRate(long handle, int rate);

	public static native boolean jni_GetFillBackOpaque(long handle);

	public static native void jni_SetFillBackOpaque(long handle, boolean opaque);

	public static native double jni_GetFillGradientAngle(long handle);

	public static native void jni_SetFillGradientAngle(long handle, double angle);

	public static native double jni_GetFillGradientOffsetRatioX(long handle);

	public static native void jni_SetFillGradientOffsetRatioX(long handle, double ratio);

	public static native double jni_GetFillGradientOffsetRatioY(long handle);

	public static native void jni_SetFillGradientOffsetRatioY(long handle, double ratio);

	/**
	 * The mode is the native int that GeoStyle maps to a FillGradientMode constant through
	 * Enum.parseUGCValue.
	 */
	public static native int jni_GetFillGradientMode(long handle);

	/**
	 * Receives the constant's UGC value, not its Java value.
	 */
	public static native void jni_SetFillGradientMode(long handle, int mode);

	public static native int jni_GetMarkerSymbolID(long handle);

	public static native void jni_SetMarkerSymbolID(long handle, int id);

	/**
	 * Writes width and height into size.
	 */
	public static native void jni_GetMarkerSize(long handle, double[] size);

	/**
	 * Takes width and height as two doubles, while the getter needs an array because a native call
	 * returns only one value.
	 */
	public static native void jni_SetMarkerSize(long handle, double width, double height);

	public static native double jni_GetMarkerAngle(long handle);

	public static native void jni_SetMarkerAngle(long handle, double angle);
}
