/*
 * Declares native accessors for a supply center held in native memory. jni_New and jni_Clone
 * return handles and jni_Delete frees one. Each field has a getter and a setter that take that
 * handle, with the type passed as an int.
 */
package com.torrerio.analyst.networkanalyst;

class SupplyCenterNative {
	private SupplyCenterNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native int jni_getType(long handle);

	public static native void jni_setType(long handle, int value);

	public static native int jni_getID(long handle);

	public static native void jni_setID(long handle, int value);

	public static native double jni_getMaxWeight(long handle);

	public static native void jni_setMaxWeight(long handle, double value);

	public static native double jni_getResourceValue(long handle);

	public static native void jni_setResourceValue(long handle, double value);
}
