/*
 * Declares static native entry points for a slope-map analysis object, following the same handle
 * pattern as SkylineNative. jni_New creates the object, the setters and getters take its handle,
 * jni_Build and jni_Clear also take a scene handle, and jni_Delete releases it.
 */
package com.torrerio.realspace.spatialanalyst;

public class SlopMapNative {
	public static native long jni_New(String filepath);

	public static native void jni_SetOpacity(long handle, double value);

	public static native void jni_SetMinVisibleSlope(long handle, double value);

	public static native void jni_SetMaxVisibleSlope(long handle, double value);

	public static native void jni_SetBorderVisible(long handle, boolean value);

	public static native void jni_SetBorderColor(long handle, int color);

	public static native void jni_SetCoverageRegion(long handle, long regionHandle);

	public static native void jni_SetDisplayStyle(long handle, int value);

	/**
	 * keys and colors are parallel arrays that pair each key with a color.
	 */
	public static native void jni_SetColorDictTable(long handle, double[] keys, int[] colors);
	
	/**
	 * The colour table is read back as two arrays, keys and colours, which pair up by index like
	 * the arrays given to jni_SetColorDictTable.
	 */
	public static native double[] jni_GetColorTable_Keys(long handle);
	
	/**
	 * Colot is the exact name bound through JNI, so the link depends on this spelling.
	 */
	public static native int[] jni_GetColotTable_Colors(long handle);

	public static native boolean jni_Build(long handle, long sceneHandle);

	public static native void jni_Clear(long handle, long sceneHandle);

	public static native void jni_IsShowText(long handle, boolean showtext);
	
	public static native double  jni_GetSlopeValue(long handle,double dx, double dy, double dz);

	public static native double jni_GetSlopeDirectionValue(long handle,double dx, double dy, double dz);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsArrowMove(long handle);

	public static native void jni_SetArrowMove(long handle, boolean value);
	
	/**
	 * Fills a caller-supplied array rather than returning one, so the caller must allocate it with
	 * room for the values.
	 */
	public static native void jni_GetCoverageArea(long handle,double[] rect);
	
	public static native void jni_SetCoverageArea(long handle,double left,double bottom,double right,double top);
}
