/*
 * Static native entry points for a 3D style. Colours arrive as Color.getRGB() ints and the
 * altitude mode as its UGC value.
 */
package com.torrerio.data;

/**
 * JNI calls of the native 3D style.
 */
final class GeoStyle3DNative {
	private GeoStyle3DNative() {
	}

	public static native long jni_New();

	/**
	 * Returns a new handle; GeoStyle3D.clone marks it as owned by the new wrapper.
	 */
	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native void jni_SetAltitudeMode(long handle, int altitudeMode);

	public static native void jni_SetLineColor(long handle, int argb);
}
