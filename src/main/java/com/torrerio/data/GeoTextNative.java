package com.torrerio.data;

/**
 * JNI calls of the native text geometry.
 */
final class GeoTextNative {
	private GeoTextNative() {
	}

	public static native long jni_New();

	/**
	 * Returns the index of the new part, which GeoText.addPart passes through unchanged.
	 */
	public static native int jni_AddPart(long handle, String text, double x, double y);

	public static native String jni_GetText(long handle);

	public static native int jni_GetPartCount(long handle);

	/**
	 * The text of the part at index; its anchor point goes to anchor (x, y).
	 */
	public static native String jni_GetPart(long handle, int index, double[] anchor);

	/**
	 * GeoText.getTextStyle wraps this result without checking it for 0.
	 */
	public static native long jni_GetTextStyle(long handle);

	public static native void jni_SetTextStyle(long handle, long styleHandle);
}
