/*
 * JNI entry points for the native truncated cone. jni_New, jni_New1 and jni_Clone return a handle
 * that every other method takes as its first argument, and jni_Delete releases that handle;
 * jni_New1 takes top radius, bottom radius, height, then the X and Y top offset.
 */
package com.torrerio.data;

public class TruncatedConeNative 
{
	public static native long jni_New();
	
	public static native long jni_Clone(long handle);

	public static native long jni_New1(double dTopRadius, double dBottomRadius,
			double dHeight, double dTopXOffset, double dTopYOffset);

	public static native double jni_GetBottomRadius(long handle);
	
	public static native void jni_SetBottomRadius(long handle, double dRadius);

	public static native double jni_GetTopRadius(long handle);
	
	public static native void jni_SetTopRadius(long handle, double dRadius);

	public static native double jni_GetHeight(long handle);
	
	public static native void jni_SetHeight(long handle, double dHeight);
	
	public static native double jni_GetTopXOffset(long handle);
	
	public static native double jni_GetTopYOffset(long handle);
	
	public static native void jni_SetTopOffset(long handle, double xOffset, double yOffset);

    public static native void jni_Delete(long handle);

}
