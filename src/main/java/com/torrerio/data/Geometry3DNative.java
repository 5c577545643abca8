package com.torrerio.data;

/**
 * JNI calls shared by the native 3D geometries.
 */
final class Geometry3DNative {
	/**
	 * Only static native methods, so it is never instantiated.
	 */
	private Geometry3DNative() {
	}

	/**
	 * Writes x, y and z into position.
	 */
	public static native void jni_GetPosition(long handle, double[] position);

	/**
	 * Coordinates are passed in x, y, z order.
	 */
	public static native void jni_SetPosition(long handle, double x, double y, double z);

	public static native double jni_GetVolume(long handle);

	public static native void jni_SetStyle3D(long handle, long styleHandle);
}
