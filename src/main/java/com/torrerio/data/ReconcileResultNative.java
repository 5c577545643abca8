/*
 * Native calls for a reconcile result, each taking its handle; the private constructor blocks
 * instantiation.
 */
package com.torrerio.data;

class ReconcileResultNative {

	private ReconcileResultNative() {
		// 抑制默认构造函数
	}

	public static native boolean jni_HasConflict(long handle);

	public static native boolean jni_HasUnPosttedData(long handle);

	public static native long[] jni_GetConflicts(long handle);

	public static native void jni_Delete(long handle);
}
