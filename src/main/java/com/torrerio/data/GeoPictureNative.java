/*
 * Declares the static native entry points behind the 2D picture, all keyed by a long handle. They
 * cover creation from nothing, by clone, from a file path or from packed ARGB pixels with center
 * or bounds placement; get/set pairs for angle, width, height and center; image transfer; and
 * deletion.
 */
package com.torrerio.data;

class GeoPictureNative {


	public native static long jni_New();

	public native static long jni_Clone(long handle);
	
	public native static long jni_New1(String imageFile,double centerX, double centerY, double width, double height,double angle);

	public native static long jni_New2(String imageFile,double left,double right,double top,double bottom,double angle);
	
	public native static long jni_New3(int[] argbData,double centerX, double centerY, double width, double height,double angle,int w,int h);
	
	public native static long jni_New4(int[] argbData,double left,double right,double top,double bottom,double angle,int w,int h);
	
	public native static double jni_getAngle(long handle);
	
	public native static void jni_setAngle(long handle,double angle);

	public native static double jni_getWidth(long handle);
	
	public native static void jni_setWidth(long handle, double width);

	public native static double jni_getHeight(long handle);
	
	public native static void jni_setHeight(long handle, double height);
	
	public native static void jni_Delete(long handle);
	
	/**
	 * Fills points with the center's x at index 0 and y at index 1.
	 */
	public native static void jni_getCenter(long handle, double[] points);

	public native static void jni_setCenter(long handle, double x, double y);
	
	/**
	 * Writes the pixel width and height into dimension and returns the row-major ARGB pixels.
	 */
	public native static int[] jni_GetImage(long handle,int[] dimension,int mode);
	
	public native static void jni_SetImage(long handle,int[] argbData,int w,int h,int mode);
}
