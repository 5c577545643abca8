/*
 * Declares the static native calls for a code-info object that lives on the native side. Each
 * jni_New variant and jni_Clone return a long, and the getters, setters and jni_Delete take that
 * long as their handle. The class keeps no state of its own, so callers must hold on to the handle
 * and pass it into every call.
 */
package com.torrerio.data;

class CodeInfoNative {
	/**
	 * The private constructor stops instances from being made, since every member is static.
	 */
	private CodeInfoNative() {
	}

	public final static native long jni_New();

	/**
	 * Each of the overloads New1 to New7 pairs one value type with a description.
	 */
	public final static native long jni_New1(short value, String description);

	public final static native long jni_New2(int value, String description);

	public final static native long jni_New3(float value, String description);

	public final static native long jni_New4(double value, String description);

	/**
	 * A date-time value is passed as six separate integer fields, but jni_GetDateTime returns it
	 * as a String.
	 */
	public final static native long jni_New5(int year, int month, int day, int hour, int minute, int second, String description);

	public final static native long jni_New6(String value, String description);

	public final static native long jni_New7(long value, String description);

	/**
	 * jni_Clone takes an existing handle and returns a separate long.
	 */
	public final static native long jni_Clone(long handle);

	public final static native int jni_GetValueType(long handle);

	public final static native void jni_SetValueType(long handle, long value);

	public final static native String jni_GetDescription(long handle);

	public final static native void jni_SetDescription(long handle, String value);

	public final static native short jni_GetInt16(long handle);

	public final static native int jni_GetInt32(long handle);

	public final static native float jni_GetSingle(long handle);

	public final static native double jni_GetDouble(long handle);

	public final static native String jni_GetDateTime(long handle);

	public final static native String jni_GetString(long handle);

	public final static native void jni_SetInt16(long handle, short value);

	public final static native void jni_SetInt32(long handle, int value);

	public final static native void jni_SetSingle(long handle, float value);

	public final static native void jni_SetDouble(long handle, double value);

	public final static native void jni_SetDateTime(long handle, int year, int month, int day, int hour, int minute,
			int second);

	public final static native void jni_SetString(long handle, String value);

	public final static native void jni_Delete(long handle);

}
