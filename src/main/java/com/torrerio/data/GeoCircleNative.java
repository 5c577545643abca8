package com.torrerio.data;

/**
 * JNI calls of the native circle geometry.
 */
final class GeoCircleNative {
	private GeoCircleNative() {
	}

	/**
	 * Returns the handle of a new native circle, which GeoCircle wraps as owner.
	 */
	public static native long jni_New(double centerX, double centerY, double radius);

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	/**
	 * A new region approximating the circle with segmentCount segments.
	 */
	public static native long jni_ConvertToRegion(long handle, int segmentCount);
}
