/*
 * Declares the read-only native getters that SupplyResult calls with its handle, plus jni_Delete,
 * which SupplyResult.dispose uses to free the native result. There are no setters.
 */
package com.torrerio.analyst.networkanalyst;

class SupplyResultNative {
	private SupplyResultNative() {
	}

	public static native int jni_getType(long handle);

	public static native int jni_getID(long handle);

	public static native double jni_getMaxWeight(long handle);

	public static native double jni_getResourceValue(long handle);

	public static native double jni_getTotalWeights(long handle);

	public static native int jni_getDemandCount(long handle);

	public static native double jni_getActualResourceValue(long handle);

	public static native double jni_getAverageWeight(long handle);

	public static native void jni_Delete(long handle);
}
