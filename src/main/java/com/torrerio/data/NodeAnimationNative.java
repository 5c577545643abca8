/*
 * Static native bindings for an animation attached to a node. Every method takes the native handle
 * first, and the NodeAnimation wrapper calls them. Values cross as primitives, with the play mode
 * sent as its integer code.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind NodeAnimation.
 */
final class NodeAnimationNative {
	private NodeAnimationNative() {
	}

	public static native double jni_GetDirection(long handle);

	public static native double jni_GetLength(long handle);

	public static native double jni_GetPitch(long handle);

	public static native int jni_GetPlayMode(long handle);

	/**
	 * Returns nothing; the position is written into the array the caller passes.
	 */
	public static native void jni_GetPosition(long handle, double[] position);

	public static native double jni_GetTimePosition(long handle);

	public static native double[] jni_GetTrack(long handle);

	public static native boolean jni_IsEnabled(long handle);

	/**
	 * Hands the native side the Java animation object together with the handle.
	 */
	public static native void jni_NewSelfEventHandle(long handle, NodeAnimation animation);

	public static native void jni_SetEnabled(long handle, boolean enable);

	public static native void jni_SetLength(long handle, double length);

	public static native void jni_SetPlayMode(long handle, int ugcValue);

	public static native void jni_SetTimePosition(long handle, double position);

	public static native boolean jni_SetTrack(long handle, long cloneHandle);
}
