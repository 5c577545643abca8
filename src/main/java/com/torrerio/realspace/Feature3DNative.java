/*
 * Declares the native calls behind a 3D feature. They make, clone and delete it, and read and
 * write its name, description, geometry, visibility, visible distance and camera. They also turn
 * it into KML text or KML and KMZ files, and read it back from them. Except for jni_New, each call
 * takes the feature's native handle first.
 */
package com.torrerio.realspace;

/**
 * JNI calls of Feature3D; the engine implements them.
 */
class Feature3DNative {
	private Feature3DNative() {
	}

	public static native long jni_New();

	/**
	 * Takes the handle of the feature to copy and returns a long handle.
	 */
	public static native long jni_Clone(long rhsHandle);

	public static native int jni_GetID(long handle);

	public static native String jni_GetName(long handle);

	public static native void jni_SetName(long handle, String value);

	public static native String jni_GetDescription(long handle);

	public static native void jni_SetDescription(long handle, String value);

	public static native long jni_GetGeometry3D(long handle);

	public static native void jni_SetGeometry3D1(long handle, long tempHandle);

	/**
	 * Unlike jni_SetGeometry3D1, this also passes the handle of the geometry being replaced.
	 */
	public static native void jni_SetGeometry3D2(long handle, long tempHandle, long oldHandle);

	public static native boolean jni_GetIsVisible(long handle);

	public static native void jni_SetIsVisible(long handle, boolean value);

	public static native double jni_GetVisibleDistance(long handle);

	public static native void jni_SetVisibleDistance(long handle, double value);

	public static native long jni_GetCamera(long handle, double[] cameraValue);

	public static native void jni_SetCamera(long handle, int arg1);

	public static native String jni_ToKML(long handle);

	public static native boolean jni_FromKML(long handle, String kml);

	public static native void jni_ToKMZFile(long handle, String fileName);

	public static native void jni_ToKMLFile(long handle, String fileName);

	public static native boolean jni_FromKMLFile(long handle, String fileName);

	public static native void jni_UpdateData(long handle);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsAvailableName(long handle, String name);

	/**
	 * Takes the camera as a line-of-sight distance, not an altitude. Camera.computeDistance gives
	 * that distance as altitude / cos(tilt), so altitude 1000 at tilt 60 gives 2000. The altitude
	 * mode comes as an int, the native form that InternalEnum.getUGCValue yields for an enum
	 * constant.
	 */
	public static native void jni_SetCameraValue(long handle, double longitude, double latitude, double distance,
			int altitudeMode, double heading, double tilt);
}
