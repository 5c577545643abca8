/*
 * Declares the native functions that TextStyle forwards to; every one except jni_New takes the
 * style handle as its first argument. jni_New and jni_Clone return handles that the caller owns
 * and releases with jni_Delete.
 */
package com.torrerio.data;

/**
 * JNI calls of the native text style. Colors travel as Color.getRGB() values.
 */
final class TextStyleNative {
	/**
	 * Holds only static native methods and is never instantiated.
	 */
	private TextStyleNative() {
	}

	public static native long jni_New();

	/**
	 * Returns a new handle that is freed separately from the source; TextStyle passes only
	 * non-zero handles here.
	 */
	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	/**
	 * The int is read back through new Color(int, true), so its alpha byte survives.
	 */
	public static native int jni_GetForeColor(long handle);

	public static native void jni_SetForeColor(long handle, int color);

	public static native int jni_GetBackColor(long handle);

	public static native void jni_SetBackColor(long handle, int color);

	public static native boolean jni_GetBackOpaque(long handle);

	public static native void jni_SetBackOpaque(long handle, boolean opaque);

	public static native String jni_GetFontName(long handle);

	public static native void jni_SetFontName(long handle, String name);

	public static native double jni_GetFontHeight(long handle);

	/**
	 * TextStyle passes the height on without a range check, so zero or negative values reach the
	 * native style unchanged.
	 */
	public static native void jni_SetFontHeight(long handle, double height);

	public static native double jni_GetFontWidth(long handle);

	public static native void jni_SetFontWidth(long handle, double width);

	public static native boolean jni_GetIsSizeFixed(long handle);

	public static native void jni_SetIsSizeFixed(long handle, boolean fixed);

	/**
	 * The UGC value of the TextAlignment.
	 */
	public static native int jni_GetAlignment(long handle);

	/**
	 * Takes the TextAlignment's UGC value, the same kind of number that jni_GetAlignment returns.
	 */
	public static native void jni_SetAlignment(long handle, int alignment);

	public static native int jni_GetWeight(long handle);

	public static native void jni_SetWeight(long handle, int weight);

	public static native boolean jni_GetBold(long handle);

	public static native void jni_SetBold(long handle, boolean value);

	public static native boolean jni_GetItalic(long handle);

	public static native void jni_SetItalic(long handle, boolean value);

	public static native boolean jni_GetUnderline(long handle);

	public static native void jni_SetUnderline(long handle, boolean value);

	public static native boolean jni_GetStrikeout(long handle);

	public static native void jni_SetStrikeout(long handle, boolean value);

	public static native boolean jni_GetShadow(long handle);

	public static native void jni_SetShadow(long handle, boolean value);

	public static native boolean jni_GetOutline(long handle);

	public static native void jni_SetOutline(long handle, boolean value);

	public static native double jni_GetRotation(long handle);

	/**
	 * The angle is passed as given; TextStyle does no range check or unit conversion.
	 */
	public static native void jni_SetRotation(long handle, double angle);
}
