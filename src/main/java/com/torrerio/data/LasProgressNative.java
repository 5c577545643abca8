/*
 * Native calls on a progress object addressed by a long handle that jni_New returns; every other
 * method takes that handle, and jni_Delete releases it.
 */
package com.torrerio.data;

class LasProgressNative {
	public static native long jni_New();

	public static native void jni_Delete(long pProgress);

	public static native String jni_GetTile(long pProgress);

	public static native String jni_GetMessage(long pProgress);

	public static native double jni_GetPercent(long pProgress);

	public static native boolean jni_GetCancel(long pProgress);

	public static native void jni_SetCancel(long pProgress, boolean cancel);
}
