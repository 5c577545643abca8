/*
 * Declares the static native methods behind a datasource's connection settings.
 * DatasourceConnectionInfo creates the native object with jni_New and calls jni_Reset straight
 * after. It then reads and writes each setting through the handle, passing "" to the string
 * setters instead of null. In dispose it calls jni_Delete only when it owns the handle and the
 * handle is non-zero.
 */
package com.torrerio.data;

/**
 * JNI entry points of the native datasource connection info.
 */
final class DatasourceConnectionInfoNative {
	private DatasourceConnectionInfoNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native void jni_Reset(long handle);

	public static native boolean jni_FromXML(long handle, String xml);

	public static native String jni_GetAlias(long handle);

	public static native void jni_SetAlias(long handle, String alias);

	public static native String jni_GetServer(long handle);

	public static native void jni_SetServer(long handle, String server);

	public static native String jni_GetDatabase(long handle);

	public static native void jni_SetDatabase(long handle, String database);

	public static native String jni_GetUser(long handle);

	public static native void jni_SetUser(long handle, String user);

	public static native String jni_GetPassword(long handle);

	public static native void jni_SetPassword(long handle, String password);

	public static native int jni_GetEngineType(long handle);

	/**
	 * The engine type crosses as the int from EngineType.getUGCValue and is turned back by
	 * Enum.parseUGCValue in the getter.
	 */
	public static native void jni_SetEngineType(long handle, int engineType);

	public static native boolean jni_GetReadOnly(long handle);

	public static native void jni_SetReadOnly(long handle, boolean readOnly);
}
