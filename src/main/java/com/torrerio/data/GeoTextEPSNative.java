/*
 * Static native entry points for an EPS text geometry: a text string and a text style, each read
 * and set by handle.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoTextEPS.
 */
final class GeoTextEPSNative {
	private GeoTextEPSNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native String jni_GetText(long handle);

	public static native long jni_GetTextStyle(long handle);

	public static native long jni_New();

	public static native void jni_SetText(long handle, String text);

	/**
	 * Takes the handle of another native style object, not a Java TextStyle.
	 */
	public static native void jni_SetTextStyle(long handle, long newStyleHandle);
}
