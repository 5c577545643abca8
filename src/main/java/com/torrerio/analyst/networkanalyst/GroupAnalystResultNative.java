/*
 * Static JNI accessors for a grouping result handle. Errors and items come back in arrays the
 * caller allocates, using the matching count calls.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * Native bindings for a grouping analysis result.
 */
class GroupAnalystResultNative {

	private GroupAnalystResultNative() {
	}

	public static native void jni_Delete(long handle);

	public static native int jni_GetErrorCount(long handle);

	public static native void jni_GetErrors(long handle, int[] errors);

	public static native int jni_GetItemCount(long handle);

	public static native void jni_GetItems(long handle, long[] items);
}
