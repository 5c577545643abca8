/*
 * Declares the JNI entry points that SymbolFillBase calls, mostly as getter and setter pairs for
 * each fill property. Every method except jni_New takes the native object handle as its first
 * argument. Colors travel as packed ints and images as int arrays with explicit dimensions. The
 * private constructor prevents instances, so the class is only a holder for these static native
 * methods.
 */
package com.torrerio.data;

/**
 * Package-private, so only classes in com.torrerio.data can call these native methods directly.
 */
class SymbolFillBaseNative {
	private SymbolFillBaseNative() {
		
	}
	
	/**
	 * Returns the handle that the public SymbolFillBase constructor stores as owned; jni_Delete is
	 * called from dispose on that same handle.
	 */
	public native static long jni_New();
	public native static void jni_Delete(long handle);
	
	public native static int jni_GetResolution(long handle);
	public native static void jni_SetResolution(long handle, int resolution);
	
	public native static int jni_GetType(long handle);
	
	public native static int jni_GetForeColor(long handle);
	public native static void jni_SetForeColor(long handle, int color);
	
	public native static int jni_GetBackColor(long handle);
	public native static void jni_SetBackColor(long handle, int color);
	
	public native static boolean jni_IsBackColorFixed(long handle);
	public native static void jni_SetIsBackColorFixed(long handle, boolean value);
	
	/**
	 * SymbolFillBase.outputToBMP passes its front color as oprandColor and its back color as
	 * transparentColor.
	 */
	public native static boolean jni_OutputToBitmap(long handle, String filename, int oprandColor, int transparentColor);
	public native static boolean jni_LoadFromBMP(long handle, String filename);
	public native static void jni_SetImage(long handle, int[] pixels, int width, int height);
	/**
	 * size is an out-array: callers read the width from size[0] and the height from size[1], and a
	 * null result means there is no image.
	 */
	public native static int[] jni_GetImage(long handle, int[] size);
	
	/**
	 * handle2 is the fill marker's handle, or 0 when setFillMarker is given null.
	 */
	public native static void jni_SetFillMarker(long handle, long handle2);
	public native static long jni_GetFillMarker(long handle);
	
	public native static int jni_GetBaseType(long handle);
	public native static void jni_SetBaseType(long handle, int type);
	
	public native static int jni_GetOffsetX(long handle);
	public native static void jni_SetOffsetX(long handle, int value);
	
	public native static int jni_GetOffsetY(long handle);
	public native static void jni_SetOffsetY(long handle, int value);
	
	public native static int jni_GetLineWidth(long handle);
	public native static void jni_SetLineWidth(long handle, int value);
	
	public native static int jni_GetLineStyle(long handle);
	public native static void jni_SetLineStyle(long handle, int value);
	
	public native static int jni_GetLineAngle(long handle);
	public native static void jni_SetLineAngle(long handle, int value);
	
	public native static int jni_GetFillColor(long handle);
	public native static void jni_SetFillColor(long handle, int fillColor);
	
	public native static int jni_GetGradientType(long handle);
	public native static void jni_SetGradientType(long handle, int type);
	
	public native static int jni_GetColorCount(long handle);
	public native static void jni_SetColorCount(long handle, int value);
	
	public native static String jni_GetFilePath(long handle);
	public native static void jni_SetFilePath(long handle, String path);
	
	public native static int jni_GetFillPicType(long handle);
	public native static void jni_SetFillPicType(long handle, int value);
	
	public native static int jni_GetBorderLineWidth(long handle);
	public native static void jni_SetBorderLineWidth(long handle, int value);
	
	public native static int jni_GetBorderLineStyle(long handle);
	public native static void jni_SetBorderLineStyle(long handle, int value);
	
	public native static int jni_GetBorderLineColor(long handle);
	public native static void jni_SetBorderLineColor(long handle, int value);
	
	public native static boolean jni_GetHasBorderLine(long handle);
	public native static void jni_SetHasBorderLine(long handle, boolean value);
}
