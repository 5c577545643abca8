/*
 * Declares the static native entry points behind CollisionAnalysis. jni_New returns the handle
 * that every other method takes first, and jni_Delete releases it.
 */
package com.torrerio.realspace.spatialanalyst;

public class CollisionAnalysisNative
{
	public static native long jni_New();
	public static native void jni_Delete(long nHandle);
	public static native int[] jni_GetCollisionColor(long nHandle);
	public static native void jni_SetCollisionColor(long nHandle,int nAlpha,int nRed,int nGreen,int nBlue);
	/**
	 * A 0 result is turned into null by CollisionAnalysis.
	 */
	public static native long jni_GetCollisionModel(long nHandle);
	/**
	 * The second argument is a native geometry handle.
	 */
	public static native void jni_SetCollisionModel(long nHandle, long geometryHandle);
	public static native double jni_GetOpacity(long nHandle);
	public static native void jni_SetOpacity(long nHandle, double opacity);
	/**
	 * Returns x, y and z, which CollisionAnalysis reads by index 0 to 2.
	 */
	public static native double[] jni_GetPosition(long nHandle);
	public static native void jni_SetPosition(long nHandle, double[] position);
	public static native double jni_GetDirection(long nHandle);
	public static native void jni_SetDirection(long nHandle, double direction);
	public static native double jni_GetPitch(long nHandle);
	public static native void jni_SetPitch(long nHandle,double pitch);
	/**
	 * Build and clear both take the scene's native handle as the second argument.
	 */
	public static native void jni_Build(long nHandle, long sceneHandle);
	public static native void jni_Clear(long nHandle, long sceneHandle);
}
