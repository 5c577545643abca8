/*
 * Declares the static native entry points behind SymbolLineBase: one getter and one setter per
 * property, plus jni_New and jni_Delete for the native object's lifetime. Every method except
 * jni_New takes the native handle as its first argument. Enum properties travel as UGC integers,
 * and the fixed color travels as a packed ARGB int.
 */
package com.torrerio.data;

class SymbolLineBaseNative {

	/**
	 * The private constructor keeps the class from being instantiated, since it only holds static
	 * methods.
	 */
	private SymbolLineBaseNative() {
	}

	/**
	 * Returns the handle of a newly created native object; SymbolLineBase stores it and treats
	 * zero as disposed.
	 */
	public static native long jni_New();

	public static native int jni_GetCode(long handle);

	/**
	 * Called from SymbolLineBase.dispose only when the object is disposable and its handle is
	 * nonzero.
	 */
	public static native void jni_Delete(long handle);

	public static native void jni_SetCode(long handle, int asciiCode);

	public static native int jni_GetCapType(long handle);

	/**
	 * ugcValue is the result of LineCapType.getUGCValue, not the Java-side value.
	 */
	public static native void jni_SetCapType(long handle, int ugcValue);

	public static native int jni_GetDashType(long handle);

	public static native void jni_SetDashType(long handle, int ugcValue);

	public static native int jni_GetFixedColor(long handle);

	/**
	 * rgb is the result of Color.getRGB, with alpha in the top byte.
	 */
	public static native void jni_SetFixedColor(long handle, int rgb);

	public static native int jni_GetFixedWidth(long handle);

	public static native void jni_SetFixedWidth(long handle, int fixedWidth);

	public static native String jni_GetFontName(long handle);

	public static native void jni_SetFontName(long handle, String fontName);

	public static native int jni_GetHorizonOffset(long handle);

	public static native void jni_SetHorizonOffset(long handle, int horizonOffset);

	public static native boolean jni_GetIsColorFixed(long handle);

	public static native void jni_SetIsColorFixed(long handle, boolean isColorFixed);

	public static native boolean jni_GetIsStartWithSolid(long handle);

	public static native void jni_SetIsStartWithSolid(long handle, boolean isStartWithSolid);

	public static native boolean jni_GetIsWidthFixed(long handle);

	public static native void jni_SetIsWidthFixed(long handle, boolean isWidthFixed);

	public static native int jni_GetJoinType(long handle);

	public static native void jni_SetJoinType(long handle, int ugcValue);

	public static native double jni_GetRotation(long handle);

	public static native void jni_SetRotation(long handle, double rotation);

	public static native int[] jni_GetSolidPattern(long handle);

	public static native void jni_SetSolidPattern(long handle, int[] solidPattern);

	public static native int jni_GetType(long handle);

	public static native void jni_SetType(long handle, int ugcValue);

	public static native int jni_GetVerticalLength(long handle);

	public static native void jni_SetVerticalLength(long handle, int verticalLength);

	public static native int jni_GetVerticalOffset(long handle);

	public static native void jni_SetVerticalOffset(long handle, int verticalOffset);
}
