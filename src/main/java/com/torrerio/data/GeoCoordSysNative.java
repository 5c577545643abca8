package com.torrerio.data;

/**
 * JNI entry points of the native geographic coordinate system.
 */
final class GeoCoordSysNative {
	private GeoCoordSysNative() {
	}

	/**
	 * Called by GeoCoordSys.dispose() for a disposable, non-zero handle.
	 */
	public static native void jni_Delete(long handle);

	/** Returns the handle of the datum, owned by the geographic coordinate system. */
	public static native long jni_GetGeoDatum(long handle);
}
