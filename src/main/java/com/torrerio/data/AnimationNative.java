/*
 * Static JNI accessors for a native animation addressed by a long handle. They get and set the
 * auto-update and enabled flags, the start, end and current times, and the play mode, and read the
 * length. Nothing here instantiates the class.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind Animation.
 */
final class AnimationNative {
	private AnimationNative() {
	}

	public static native boolean jni_GetAutoUpdated(long handle);

	public static native double jni_GetCurrentTime(long handle);

	public static native boolean jni_GetEnabled(long handle);

	public static native double jni_GetEndTime(long handle);

	/**
	 * The length has a getter but no setter.
	 */
	public static native double jni_GetLength(long handle);

	/**
	 * The play mode crosses as a raw int, so turning it into a typed constant is left to the
	 * caller.
	 */
	public static native int jni_GetPlayMode(long handle);

	public static native double jni_GetStartTime(long handle);

	public static native void jni_SetAutoUpdated(long handle, boolean autoUpdated);

	public static native void jni_SetCurrentTime(long handle, double time);

	public static native void jni_SetEnabled(long handle, boolean enabled);

	public static native void jni_SetEndTime(long handle, double time);

	public static native void jni_SetPlayMode(long handle, int playMode);

	public static native void jni_SetStartTime(long handle, double time);

	/**
	 * jni_Update takes an absolute time, a separate call from jni_SetCurrentTime.
	 */
	public static native void jni_Update(long handle, double absTime);
}
