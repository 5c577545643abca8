package com.torrerio.data;

/**
 * JNI entry points of JoinItems.
 */
class JoinItemsNative {

	private JoinItemsNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);
}
