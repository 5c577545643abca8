/*
 * Declares the native entry points behind ProjectionImage. jni_New creates the object and returns
 * its handle, jni_Delete frees it, and every other call takes that handle first. jni_Build and
 * jni_Clear also take the scene handle.
 */
package com.torrerio.realspace.spatialanalyst;

public class ProjectionImageNative {
	public static native long jni_New(String userDefineName);

	public static native void jni_SetPosition(long handle, double x, double y, double z);

	public static native double jni_GetHeading(long handle);

	public static native void jni_SetHeading(long handle, double value);

	public static native double jni_GetPitch(long handle);

	public static native void jni_SetPitch(long handle, double value);

	/**
	 * Fields of view have setters only; ProjectionImage answers their getters from its own cached
	 * values.
	 */
	public static native void jni_SetHorizontalFov(long handle, double value);

	public static native void jni_SetVerticalFov(long handle, double value);

	public static native void jni_SetHintLineVisible(long handle, boolean value);

	public static native void jni_SetDirectionByPoint(long handle,double x, double y, double z);

	public static native boolean jni_Build(long handle, long sceneHandle);

	public static native void jni_Clear(long handle, long sceneHandle);

	public static native void jni_LocateToShootingPosition(long handle);

	/**
	 * pixels holds width * height packed ARGB ints in row-major order, as built by
	 * ProjectionImage.setImage.
	 */
	public static native void jni_SetImage(long handle, int[] pixels, int width, int height);
	
	public static native void jni_Delete(long handle);
	
	public static native double jni_GetHintLineLength(long handle);
	
	public static native void jni_SetHintLineLength(long handle,double value);
	
	public static native boolean jni_IsHomonymyPoints(long handle);
	
	public static native void jni_SetHomonymyPoints(long handle,boolean value);
	
	public static native boolean jni_IsVideo(long handle);
	
	public static native void jni_SetVideo(long handle,boolean value);
	
	public static native boolean jni_GetRenderToGlobe(long handle);
	
	public static native void jni_SetRenderToGlobe(long handle,boolean value);
	
	/**
	 * Receives only the handle; ProjectionImage stores the point-pair map in a field just before
	 * calling it.
	 */
	public static native void jni_SetHomonymyPoints2(long handle);
}
