/*
 * Static JNI entry points behind SymbolFillBase. Every call takes the entry's native handle as a
 * long, colors travel as packed ARGB ints, and enums travel as their UGC integers. The private
 * constructor prevents instances.
 */
package com.torrerio.data;

public class SymbolFillBaseNative
{
	private SymbolFillBaseNative()
	{
		return;
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native int jni_GetResolution(long handle);

	public static native void jni_SetResolution(long handle, int resolution);

	public static native int jni_GetType(long handle);

	public static native int jni_GetForeColor(long handle);

	public static native void jni_SetForeColor(long handle, int color);

	public static native int jni_GetBackColor(long handle);

	public static native void jni_SetBackColor(long handle, int color);

	public static native boolean jni_IsBackColorFixed(long handle);

	public static native void jni_SetIsBackColorFixed(long handle, boolean value);

	public static native boolean jni_OutputToBitmap(long handle, String fileName, int foreColor,
			int backColor);

	public static native boolean jni_LoadFromBMP(long handle, String fileName);

	public static native void jni_SetImage(long handle, int[] pixels, int width, int height);

	/**
	 * size is an out-parameter that receives width, then height; the returned pixels are row-major
	 * ARGB ints.
	 */
	public static native int[] jni_GetImage(long handle, int[] size);

	public static native void jni_SetFillMarker(long handle, long markerHandle);

	public static native long jni_GetFillMarker(long handle);

}
