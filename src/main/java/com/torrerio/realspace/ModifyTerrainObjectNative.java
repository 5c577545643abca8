/*
 * Declares the static native calls behind a terrain modification object; every call except the
 * no-argument jni_New works on a long engine handle, and the private constructor blocks instances.
 */
package com.torrerio.realspace;

/**
 * JNI calls of ModifyTerrainObject; the engine implements them.
 */
class ModifyTerrainObjectNative {
	private ModifyTerrainObjectNative() {
	}

	public static native long jni_New();

	public static native long jni_New(long handle);

	public static native void jni_New2(long handle, long handle2);

	public static native void jni_Delete(long handle);

	/**
	 * The region comes back as a long handle, not a Java geometry, and the setter takes it back in
	 * that form.
	 */
	public static native long jni_GetModifyRegion(long handle);

	public static native void jni_SetModifyRegion(long handle, long regionHandle);

	public static native double jni_GetHeight(long handle);

	public static native void jni_SetHeight(long handle, double value);
}
