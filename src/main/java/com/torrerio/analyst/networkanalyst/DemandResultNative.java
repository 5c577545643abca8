/*
 * Static JNI getters, each reading one value of a native demand result by its handle.
 */
package com.torrerio.analyst.networkanalyst;

class DemandResultNative {
	private DemandResultNative() {

	}

	public static native int jni_GetID(long handle);

	public static native int jni_GetSupplyCenterID(long handle);

	public static native double jni_GetActualResourceValue(long handle);

	public static native boolean jni_IsEdge(long handle);

}
