package com.torrerio.data;

/**
 * JNI entry points of the native datum transformation parameters.
 */
final class CoordSysTransParameterNative {
	private CoordSysTransParameterNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	/**
	 * CoordSysTransParameter.clone uses this, and its result owns the returned handle.
	 */
	public static native long jni_Clone(long handle);
}
