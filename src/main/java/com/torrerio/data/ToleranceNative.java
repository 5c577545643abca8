/*
 * Declares static JNI bindings that get and set six double tolerances (dangle, fuzzy, grain, node
 * snap, small polygon, extend) and reset them all to defaults. Each call names its target by a
 * long handle and an int userType, both passed straight to native code with no Java-side state or
 * checks.
 */
package com.torrerio.data;

/**
 * Package-private, so only classes in com.torrerio.data can call these natives directly.
 */
class ToleranceNative {
	private ToleranceNative() {
		// 不提供实例方法，不允许实例化该对象
	}
	/****************************** Tolerance *************************/

	public static native double jni_GetDangle(long handle, int userType);

	public static native void jni_SetDangle(long handle, int userType, double dangle);

	public static native double jni_GetFuzzy(long handle, int userType);

	public static native void jni_SetFuzzy(long handle, int userType, double fuzzy);

	public static native double jni_GetGrain(long handle, int userType);

	public static native void jni_SetGrain(long handle, int userType, double grain);

	public static native double jni_GetNodeSnap(long handle, int userType);

	public static native void jni_SetNodeSnap(long handle, int userType, double nodeSnap);

	public static native double jni_GetSmallPolygon(long handle, int userType);

	public static native void jni_SetSmallPolygon(long handle, int userType, double smallPolygon);

	public static native double jni_GetExtend(long handle, int userType);

	public static native void jni_SetExtend(long handle, int userType, double extend);

	/**
	 * No values are passed in; the defaults come from native code, so read them back through the
	 * getters after this call to see what was applied.
	 */
	public static native void jni_SetToleranceToDefault(long handle, int userType);
}
