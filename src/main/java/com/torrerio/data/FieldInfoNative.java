/*
 * Holds the static native calls behind FieldInfo. Each takes the native field handle as a long,
 * except jni_New, which creates a field and returns its handle. jni_Clone also returns a new
 * handle, which the caller owns and releases with jni_Delete. Types cross as int native values,
 * while strings and booleans pass directly.
 */
package com.torrerio.data;

/**
 * JNI entry points of FieldInfo; each takes the native field handle first.
 */
class FieldInfoNative {

	/**
	 * Private, so this holder of static methods cannot be instantiated.
	 */
	private FieldInfoNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native String jni_GetName(long handle);

	public static native void jni_SetName(long handle, String value);

	public static native String jni_GetCaption(long handle);

	public static native void jni_SetCaption(long handle, String value);

	public static native int jni_GetType(long handle);

	public static native void jni_SetType(long handle, int value);

	public static native int jni_GetMaxLength(long handle);

	public static native void jni_SetMaxLength(long handle, int value);

	public static native boolean jni_IsRequired(long handle);

	public static native void jni_SetRequired(long handle, boolean value);

	public static native boolean jni_IsZeroLengthAllowed(long handle);

	public static native void jni_SetZeroLengthAllowed(long handle, boolean value);

	public static native String jni_GetDefaultValue(long handle);

	public static native void jni_SetDefaultValue(long handle, String value);

	public static native void jni_SetScale(long handle, int value);

	public static native void jni_SetPrecision(long handle, int value);

	public static native boolean jni_IsSystemField(long handle);
}
