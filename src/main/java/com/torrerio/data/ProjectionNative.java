package com.torrerio.data;

/**
 * JNI entry points of the native projection.
 */
final class ProjectionNative {
	private ProjectionNative() {
	}

	/**
	 * type is a ProjectionType UGC value. The returned handle is freed with jni_Delete.
	 */
	public static native long jni_New(int type);

	public static native void jni_Delete(long handle);
}
