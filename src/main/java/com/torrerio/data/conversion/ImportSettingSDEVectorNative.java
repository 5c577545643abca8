/*
 * Declares the native calls of one import setting format, each static on a long setting handle
 * from jni_New, jni_New2 or jni_Clone. The getters and setters read and write the server,
 * database, user, password and port name held in the native setting, plus a spatial index handle
 * and an attribute flag.
 */
package com.torrerio.data.conversion;

/**
 * Native entry points of ImportSettingSDEVector; every method but jni_New and jni_New2 takes the
 * handle of the setting.
 */
class ImportSettingSDEVectorNative {
	private ImportSettingSDEVectorNative() {
	}

	public static native long jni_New();

	/**
	 * Creates a setting already filled with the five connection values, in the same order as the
	 * setters below.
	 */
	public static native long jni_New2(String server, String database, String user, String password, String portName);

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native String jni_GetServer(long handle);

	public static native void jni_SetServer(long handle, String server);

	public static native String jni_GetDatabase(long handle);

	public static native void jni_SetDatabase(long handle, String database);

	public static native String jni_GetUserName(long handle);

	public static native void jni_SetUserName(long handle, String user);

	public static native String jni_GetPassword(long handle);

	public static native void jni_SetPassword(long handle, String password);

	public static native String jni_GetPortName(long handle);

	public static native void jni_SetPortName(long handle, String portName);

	public static native void jni_SetSpatialIndex(long handle, long spatialIndexHandle);

	public static native long jni_GetSpatialIndex(long handle);

	public static native boolean jni_IsAttributeIgnored(long handle);

	public static native void jni_SetAttributeIgnored(long handle, boolean value);
}
