/*
 * JNI declarations for the native wedge. jni_New, jni_New1 and jni_Clone each return a handle that
 * the getters and setters take as their first argument, and jni_Delete releases that handle. The
 * offset is read one axis at a time but set for both axes together by jni_SetTopOffset.
 */
package com.torrerio.data;

public class WedgeNative 
{
	public static native long jni_New();
	
	public static native long jni_Clone(long handle);

	/**
	 * Parameter order must match the call in Wedge: bottom length, bottom width, top length, top
	 * width, height, X offset, Y offset.
	 */
	public static native long jni_New1(double dBottomLength,
			double dBottomWidth, double dTopLength, double dTopWidth,
			double dHeight, double dTopXOffset, double dTopYOffset);

	public static native double jni_GetBottomLength(long handle);
	
	public static native void jni_SetBottomLength(long handle, double dLength);

	public static native double jni_GetTopLength(long handle);
	
	public static native void jni_SetTopLength(long handle, double dLength);

	public static native double jni_GetBottomWidth(long handle);
	
	public static native void jni_SetBottomWidth(long handle, double dWidth);

	public static native double jni_GetTopWidth(long handle);
	
	public static native void jni_SetTopWidth(long handle, double dWidth);
	
	public static native double jni_GetHeight(long handle);
	
	public static native void jni_SetHeight(long handle, double dHeight);
	
	public static native double jni_GetTopXOffset(long handle);
	
	public static native double jni_GetTopYOffset(long handle);
	
	public static native void jni_SetTopOffset(long handle, double xOffset, double yOffset);

    public static native void jni_Delete(long handle);

}
