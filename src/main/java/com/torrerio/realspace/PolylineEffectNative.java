/*
 * Declares the static native getters and setters of a polyline effect, each addressed by a long
 * engine handle, with the get block followed by a matching set block. Colors come back as int
 * arrays but go in as four separate ints, and the line type and dash pattern travel as plain int
 * codes.
 */
package com.torrerio.realspace;

/**
 * JNI calls of PolylineEffect; the engine implements them.
 */
class PolylineEffectNative {
	private PolylineEffectNative() {
	}

	public static native int[] jni_GetColor(long handle);

	public static native double jni_GetWidth(long handle);

	public static native boolean jni_IsMove(long handle);

	public static native boolean jni_IsArrow(long handle);

	/**
	 * The type comes back as an int code, and jni_SetPolylineType takes it back in the same form.
	 */
	public static native int jni_GetPolylineType(long handle);

	public static native int[] jni_GetGapColor(long handle);

	public static native double jni_GetDashLength(long handle);

	public static native int jni_GetDashPattern(long handle);

	public static native double jni_GetGlowPower(long handle);

	public static native int[] jni_GetOutlineColor(long handle);

	public static native double jni_GetOutlineWidth(long handle);

	/**
	 * Components go alpha first, then red, green, blue; the gap and outline color setters use the
	 * same order.
	 */
	public static native void jni_SetColor(long handle, int alpha, int red, int green, int blue);

	public static native void jni_SetWidth(long handle, double doubleValue);

	public static native void jni_SetIsMove(long handle, boolean boolValue);

	public static native void jni_SetIsArrow(long handle, boolean isArrow);

	public static native void jni_SetPolylineType(long handle, int type);

	public static native void jni_SetGapColor(long handle, int alpha, int red, int green, int blue);

	public static native void jni_SetDashLength(long handle, double doubleValue);

	public static native void jni_SetDashPattern(long handle, int intValue);

	public static native void jni_SetGlowPower(long handle, double doubleValue);

	public static native void jni_SetOutlineColor(long handle, int alpha, int red, int green, int blue);

	public static native void jni_SetOutlineWidth(long handle, double doubleValue);

	/**
	 * Takes only the handle, like every other call in this class.
	 */
	public static native void jni_Delete(long handle);
}
