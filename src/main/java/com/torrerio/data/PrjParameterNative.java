/*
 * Static native bindings behind PrjParameter: jni_New gives the handle, the four setters each
 * write one parameter, and PrjParameter.dispose passes the handle to jni_Delete.
 */
package com.torrerio.data;

/**
 * JNI entry points of the native projection parameters.
 */
final class PrjParameterNative {
	private PrjParameterNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_SetCentralMeridian(long handle, double value);

	public static native void jni_SetCentralParallel(long handle, double value);

	public static native void jni_SetStandardParallel1(long handle, double value);

	public static native void jni_SetStandardParallel2(long handle, double value);
}
