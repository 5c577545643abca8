/*
 * Declares the JNI entry points behind TileContentInfo. Each takes the handle returned by jni_New,
 * and the backing native library must be loaded before the first call, or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.torrerio.tilestorage;

/**
 * <p>Summary</p>
 * 切片位置信息类的本地方法
 */
class TileContentInfoNative {

	private TileContentInfoNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static long jni_GetLevel(long handle);

	public native static void jni_SetLevel(long handle, long level);

	public native static long jni_GetRow(long handle);

	public native static void jni_SetRow(long handle, long row);

	public native static long jni_GetColumn(long handle);

	public native static void jni_SetColumn(long handle, long column);

	public native static String jni_GetTilesetName(long handle);

	public native static void jni_SetTilesetName(long handle, String tilesetName);

}
