/*
 * Declares the static JNI functions behind TileStorageConnection. Each takes the handle from
 * jni_New, which must not be used again after jni_Delete, and the native library has to be loaded
 * before the first call.
 */
package com.torrerio.tilestorage;

/**
 * <p>
 * Summary 切片存储连接类的本地方法
 * </p>
 */
class TileStorageConnectionNative {

	private TileStorageConnectionNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	/**
	 * The storage type crosses as a plain int UGC value, and TileStorageConnection converts it to
	 * and from TileStorageType.
	 */
	public native static int jni_GetStorageType(long handle);

	public native static void jni_SetStorageType(long handle, int ugcType);

	public native static String jni_GetServer(long handle);

	public native static void jni_SetServer(long handle, String server);

	public native static String jni_GetDatabase(long handle);

	public native static void jni_SetDatabase(long handle, String database);

	public native static String jni_GetName(long handle);

	public native static void jni_SetName(long handle, String name);

	public native static String jni_GetUser(long handle);

	public native static void jni_SetUser(long handle, String user);

	public native static String jni_GetPassword(long handle);

	public native static void jni_SetPassword(long handle, String password);

	/**
	 * Returns whether the native object accepted the XML.
	 */
	public native static boolean jni_FromXML(long handle, String xml);

	public native static String jni_ToXML(long handle);

}
