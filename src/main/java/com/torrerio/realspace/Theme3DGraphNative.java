/*
 * Native entry points behind Theme3DGraph, each taking the theme's handle, which Theme3DGraph
 * checks for zero before every call. jni_Clone returns a new native theme that the copy
 * constructor then owns, and jni_CalculateExtremum takes a dataset's handle.
 */
package com.torrerio.realspace;

/**
 * JNI calls of Theme3DGraph; the engine implements them.
 */
class Theme3DGraphNative {
	private Theme3DGraphNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_CalculateExtremum(long handle, long datasetHandle);

	public static native double jni_GetBarWidth(long handle);

	public static native void jni_SetBarWidth(long handle, double value);

	public static native double jni_GetMaxGraphSize(long handle);

	public static native void jni_SetMaxGraphSize(long handle, double value);

	public static native double jni_GetMinGraphSize(long handle);

	public static native void jni_SetMinGraphSize(long handle, double value);
}
