package com.torrerio.data;

/**
 * JNI calls of the native 3D point.
 */
final class GeoPoint3DNative {
	private GeoPoint3DNative() {
	}

	public static native long jni_New(double x, double y, double z);
}
