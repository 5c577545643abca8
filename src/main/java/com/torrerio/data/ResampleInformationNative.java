/*
 * Static native calls that create, free, read and set a native resampling settings object, each
 * addressed by the long handle that comes first. jni_New takes no settings and returns a handle.
 */
package com.torrerio.data;

/**
 * JNI entry points of the native resampling settings.
 */
final class ResampleInformationNative {
	private ResampleInformationNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsTopoIniProcess(long handle);

	public static native void jni_SetTopoIniProcess(long handle, boolean value);

	/**
	 * The resample type crosses JNI as a plain int code rather than an enum object.
	 */
	public static native int jni_GetResampleType(long handle);

	public static native void jni_SetResampleType(long handle, int resampleType);

	public static native double jni_GetTolerance(long handle);

	public static native void jni_SetTolerance(long handle, double value);

	public static native double jni_GetNodeInterval(long handle);

	public static native void jni_SetNodeInterval(long handle, double value);
}
