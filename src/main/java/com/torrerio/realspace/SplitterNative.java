/*
 * Declares the static native calls of a splitter, each on a long engine handle; the ratio moves as
 * a float and the orientation as an int code.
 */
package com.torrerio.realspace;

/**
 * JNI calls of Splitter; the engine implements them.
 */
class SplitterNative {
	private SplitterNative() {
	}

	/**
	 * Also hands the Java Splitter itself to native code.
	 */
	public static native void jni_NewSelfEventHandle(long handle, Splitter splitter);

	public static native boolean jni_IsVisible(long handle);

	public static native void jni_SetVisible(long handle, boolean value);

	public static native float jni_GetSplitRatio(long handle);

	public static native void jni_SetSplitRatio(long handle, float value);

	public static native void jni_SetOrientation(long handle, int paramValue);

	public static native int jni_getOrientation(long handle);
}
