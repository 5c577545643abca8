/*
 * Declares the JNI entry points used by Layer3DDynamicObject, each taking the layer's native
 * handle first. Calls throw UnsatisfiedLinkError if the native library that implements them is not
 * loaded.
 */
package com.torrerio.realspace;

public class Layer3DDynamicObjectNative {

	/**
	 * Returns a native handle for a state built from these fields, where scale, RotateAxis and
	 * offset are each read as three values (x, y, z) and objectColor is a packed RGB int.
	 */
	public static native long jni_ConvertToUGDynamicObjectlState(int iD, double longitude, double latitude,
			double altitude, double[] scale, double heading, double pitch, double[] RotateAxis, double rotationSpeed,
			int objectColor, double ribbonLength, double rotationAngle, double[] offset);
	
	/**
	 * The three jni_UpdateObject overloads identify the target by name, by model handle, or by
	 * name together with a 3D model handle.
	 */
	public static native void jni_UpdateObject(long handle, String nativeName, long[] states);
	
	public static native void jni_UpdateObject(long handle, long geoModel, long[] states);
	
	public static native void jni_UpdateObject(long handle, String nativeName, long geoModel3D, long[] states);
	
	public static native void jni_UpdateRibbon(long handle, String ribbonName, long[] states);
	
	public static native void jni_RemoveObject(long handle, String name, int[] ids);
	
	/**
	 * Without an id array this overload is used to remove all objects under the given name.
	 */
	public static native void jni_RemoveObject(long handle, String name);
	
	public static native void jni_SetDirectionAlignTrack(long handle, String name, boolean isDirectionAlignTrack);
	
	public static native boolean jni_GetDirectionAlignTrack(long handle, String name);
	
	public static native void jni_SetMotionType(long handle, String name, int motionType);
	
	/**
	 * Returns the int code that MotionType.parseUGCValue turns back into an enum.
	 */
	public static native int jni_GetMotionType(long handle, String name);
	
	public static native float jni_GetUpdateInterval(long handle);
	
	public static native void jni_SetUpdateInterval(long handle, float updateInterval);
	
	public static native boolean jni_GetBuildLOD(long handle);
	
	public static native void jni_SetBuildLOD(long handle, boolean buildLOD);
}
