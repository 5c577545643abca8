/*
 * Declares the static native entry points behind Skyline; no state lives on the Java side. jni_New
 * returns the handle that every other method here takes first, and jni_Delete releases it. Build,
 * clear and the visible-objects length query also take a scene handle. Geometry getters return a
 * long handle, which Skyline treats as empty when it is 0.
 */
package com.torrerio.realspace.spatialanalyst;

public class SkylineNative {

	public static native long jni_New(String filepath);

	public static native void jni_SetViewerPosition(long handle, double x, double y, double z);

	public static native double jni_GetDirection(long handle);

	public static native void jni_SetDirection(long handle, double direction);

	public static native double jni_GetPitch(long handle);

	public static native void jni_SetPitch(long handle, double pitch);

	public static native void jni_SetColor(long handle, int color);

	public static native void jni_SetAnalysisQuality(long handle, int quality);

	public static native void jni_SetDisplayStyle(long handle, int style);

	public static native boolean jni_Build(long handle, long sceneHandle);

	public static native void jni_Clear(long handle, long sceneHandle);

	public static native long jni_GetSkyline(long handle);

	public static native void jni_LocateToViewerPosition(long handle);

	public static native int jni_AddLimitBody(long handle, long regionHandle);

	public static native int jni_GetLimitBodyCount(long handle);

	public static native void jni_SetLimitBody(long handle, int index, long regionHandle);

	public static native long jni_GetLimitRegion(long handle, int index);

	public static native boolean jni_RemoveLimitBody(long handle, int index);

	public static native void jni_RemoveAllLimitBodies(long handle);

	public static native long jni_GetLimitModel(long handle, int index);

	public static native void jni_SetViewerVisible(long handle, boolean visible);

	public static native void jni_Delete(long handle);

	/**
	 * Raduis is the exact name the native library binds to through JNI naming, so renaming this or
	 * jni_SetRaduis breaks the link.
	 */
	public static native double jni_GetRaduis(long handle);

	public static native void jni_SetRaduis(long handle, double value);

	public static native long jni_GetSkyline2D(long handle);

	public static native long jni_GetSkylineSector(long handle);

	public static native long jni_GetSkylineSector(long handle, double dSectorRadius);

	public static native long jni_GetSkylineSectorBody(long handle, double dHeight);

	public static native long jni_GetSkylineSectorBody(long handle, double dHeight, double dBodyRadius);
	
	/**
	 * Writes the entry count into length[0], so the array needs at least one slot. Returns a
	 * handle that jni_GetObjsVisible then consumes.
	 */
	public static native long jni_GetObjsVisibleLength(long handle, long sceneHandle,int []length);
	
	/**
	 * Fills layerNames and ids index by index; Skyline sizes both to the count from
	 * jni_GetObjsVisibleLength and passes the scene handle as the first argument.
	 */
	public static native void jni_GetObjsVisible(long handle,long objsVisibleHandle,String [] layerNames,Object [] ids);

	public static native int jni_GetInViewport(long handle);

	public static native boolean jni_GetLookAround(long handle);

	public static native void jni_SetLookAround(long handle, boolean lookAround);
	
	public static native void jni_SetInViewport(long handle, int value);

}
