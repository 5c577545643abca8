/*
 * Declares the JNI entry points behind TileContent, all keyed by the handle from jni_New.
 * jni_SetData also takes the byte count alongside the array.
 */
package com.torrerio.tilestorage;

/**
 * <p>
 * Summary 切片内容类的本地方法
 * </p>
 */
class TileContentNative {

	private TileContentNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static boolean jni_SetData(long handle, byte[] data, int size);

	public native static String jni_GetKey(long handle);

	public native static void jni_SetKey(long handle, String key);

	public native static byte[] jni_GetData(long handle);
}
