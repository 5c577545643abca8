/*
 * Static native bindings for a raster-image setting object kept on the native side and addressed
 * by a long handle. jni_New yields a handle and jni_Clone yields one from an existing handle, and
 * every other method takes such a handle as its first argument. The get and set pairs read and
 * write one property each: save path, orientation, rotation, pixel and world size, brightness,
 * contrast, fade, clip boundary and two flags.
 */
package com.torrerio.data.conversion;

class CADRasterImageSettingNative {
	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);
	
	public static native String jni_GetSavePath(long handle);
	public static native void jni_SetSavePath(long handle, String savePath);
	
	/**
	 * The orientation is written into the caller's pnt3D array rather than returned, while the
	 * setter takes the same point as separate x, y and z values.
	 */
	public static native void jni_GetOrientation(long handle, double[] pnt3D);
	public static native void jni_SetOrientation(long handle, double x,double y,double z);
	
	public static native double jni_GetRotationAngle(long handle);
	public static native void jni_SetRotationAngle(long handle, double rotationAngle);
	
	public static native int jni_GetPixelWidth(long handle);
	public static native void jni_SetPixelWidth(long handle, int pixelWidth);
	
	public static native int jni_GetPixelHeight(long handle);
	public static native void jni_SetPixelHeight(long handle, int pixelHeight);
	
	public static native double jni_GetWidth(long handle);
	public static native void jni_SetWidth(long handle, double width);
	
	public static native double jni_GetHeight(long handle);
	public static native void jni_SetHeight(long handle, double height);
	
	public static native int jni_GetBrightness(long handle);
	public static native void jni_SetBrightness(long handle, int brightness);
	
	public static native int jni_GetContrast(long handle);
	public static native void jni_SetContrast(long handle, int contrast);
	
	public static native int jni_GetFade(long handle);
	public static native void jni_SetFade(long handle, int fade);

	
	/**
	 * Callers can read this count first to size pointsX and pointsY before asking
	 * jni_GetClipBoundary to fill them.
	 */
	public static native int jni_GetBoundaryPointCount(long handle);
	public static native void jni_GetClipBoundary(long handle, double[] pointsX, double[] pointsY);
	/**
	 * The boundary is passed as two parallel arrays, the X and Y coordinates of each point sharing
	 * an index.
	 */
	public static native void jni_SetClipBoundary(long handle, double[] pointsX, double[] pointsY);

	
	public static native boolean jni_GetIsPixelClip(long handle);
	public static native void jni_SetIsPixelClip(long handle, boolean isPixelClip);
	
	public static native boolean jni_GetIsTransparent(long handle);
	public static native void jni_SetIsTransparent(long handle, boolean isTransparent);
	
}
