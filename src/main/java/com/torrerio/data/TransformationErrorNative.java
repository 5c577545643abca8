package com.torrerio.data;

/**
 * JNI entry points of the native registration (transformation) error report.
 */
final class TransformationErrorNative {
	private TransformationErrorNative() {
	}

	/**
	 * Frees the native error report; the handle must not be used afterwards.
	 */
	public static native void jni_Delete(long handle);

	public static native double[] jni_GetResidualX(long handle);

	public static native double[] jni_GetResidualY(long handle);

	public static native double[] jni_GetRMS(long handle);

	public static native double jni_GetTotalRMS(long handle);
}
