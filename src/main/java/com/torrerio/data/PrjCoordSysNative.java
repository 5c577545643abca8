package com.torrerio.data;

/**
 * JNI entry points of the native projected coordinate system.
 */
final class PrjCoordSysNative {
	private PrjCoordSysNative() {
	}

	/**
	 * Returns the handle of a new native object, which must be freed with jni_Delete.
	 */
	public static native long jni_New();

	/** Builds a coordinate system from its parts; returns 0 on failure. */
	public static native long jni_New2(long geoCoordSysHandle, long projectionHandle, long prjParameterHandle, String name);

	public static native void jni_Delete(long handle);

	/**
	 * Returns a separate handle that must be freed with its own jni_Delete.
	 */
	public static native long jni_Clone(long handle);

	/**
	 * Returns a UGC value, which PrjCoordSys maps through Enum.parseUGCValue.
	 */
	public static native int jni_GetType(long handle);

	public static native void jni_SetType(long handle, int type);

	/**
	 * Returns false when the code is not known.
	 */
	public static native boolean jni_FromEPSGCode(long handle, int epsgCode);

	/** Returns the handle of the geographic coordinate system, owned by this one. */
	public static native long jni_GetGeoCoordSys(long handle);

	public static native int jni_GetCoordUnit(long handle);

	public static native int jni_GetDistanceUnit(long handle);

	public static native String jni_ToXML(long handle, int version);

	public static native boolean jni_FromXML(long handle, String xml, int version);

	public static native boolean jni_FromFile(long handle, String fileName, int type);
}
