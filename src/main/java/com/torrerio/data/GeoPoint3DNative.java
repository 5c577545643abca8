package com.torrerio.data;

/**
 * JNI calls of the native 3D point.
 */
final class GeoPoint3DNative {
	private GeoPoint3DNative() {
	}

	/**
	 * The returned handle is stored as owned by the GeoPoint3D(double, double, double)
	 * constructor.
	 */
	public static native long jni_New(double x, double y, double z);

	public static native double jni_GetX(long handle);

	public static native double jni_GetY(long handle);

	public static native double jni_GetZ(long handle);
}
