/*
 * Native calls behind InternalVariant: jni_New makes an empty variant, InternalVariant calls one
 * setter on it, and later picks the getter that matches the jni_GetType code.
 */
package com.torrerio.data;

/**
 * JNI entry points of InternalVariant; each takes the native variant handle first. Dates travel
 * as milliseconds since 1970-01-01 UTC.
 */
class InternalVariantNative {

	private InternalVariantNative() {
	}

	/**
	 * The caller owns the returned handle and releases it with jni_Delete.
	 */
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	/**
	 * The kind held, an InternalVariantType value.
	 */
	public static native int jni_GetType(long handle);

	public static native void jni_SetBoolean(long handle, boolean value);

	public static native void jni_SetByte(long handle, byte value);

	public static native void jni_SetShort(long handle, short value);

	public static native void jni_SetInt(long handle, int value);

	public static native void jni_SetLong(long handle, long value);

	public static native void jni_SetFloat(long handle, float value);

	public static native void jni_SetDouble(long handle, double value);

	public static native void jni_SetString(long handle, String value);

	public static native void jni_SetBinary(long handle, byte[] value);

	/**
	 * type is InternalVariantType DATE or TIMESTAMP.
	 */
	public static native void jni_SetDate(long handle, long time, int type);

	public static native boolean jni_GetBoolean(long handle);

	public static native byte jni_GetByte(long handle);

	public static native short jni_GetShort(long handle);

	public static native int jni_GetInt(long handle);

	public static native long jni_GetLong(long handle);

	public static native float jni_GetFloat(long handle);

	public static native double jni_GetDouble(long handle);

	public static native String jni_GetString(long handle);

	public static native byte[] jni_GetBinary(long handle);

	/**
	 * Returns the millisecond time, which InternalVariant wraps as a Timestamp or a Date according
	 * to the kind code.
	 */
	public static native long jni_GetDate(long handle);
}
