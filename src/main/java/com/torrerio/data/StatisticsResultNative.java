package com.torrerio.data;

/**
 * JNI entry points of StatisticsResult.
 */
class StatisticsResultNative {

	private StatisticsResultNative() {
	}

	/**
	 * Frees the native result, after which the handle must not be passed again.
	 */
	public static native void jni_Delete(long handle);
}
