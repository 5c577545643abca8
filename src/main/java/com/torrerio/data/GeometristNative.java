package com.torrerio.data;

/**
 * Static JNI bindings for Geometrist.
 */
class GeometristNative {

	/**
	 * Holds only static native methods, so it is never instantiated.
	 */
	private GeometristNative() {

	}

	/**
	 * Clips the first geometry by the second; returns the handle of a new geometry, 0 when there
	 * is no result.
	 */
	public native static long jni_Clip(long geometryHandle, long clipGeometryHandle);

	/**
	 * Returns the shortest distance between the two geometries.
	 */
	public native static double jni_Distance(long geometryHandle1, long geometryHandle2);
}
