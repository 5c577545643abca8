package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoCircle3D.
 */
final class GeoCircle3DNative {
	/**
	 * Private, so the class is only a holder of static native calls.
	 */
	private GeoCircle3DNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native double jni_GetRadius(long handle);

	public static native long jni_New();

	public static native void jni_SetRadius(long handle, double value);
}
