package com.torrerio.data.processing;

public class GridTerrainCacheInfoNative
{
	/**
	 * native 方法，创建一个新的 GridTerrainCacheInfo 对象，返回 GridTerrainCacheInfo 的指针,通过此指针，可以得到 GridTerrainCacheInfo 对象。
	 * @return GridTerrainCacheInfo 的指针
	 */
	public static native long jni_New();
	/**
	 * Frees the object from jni_New; call it at most once per handle.
	 */
	public static native void jni_Delete(long handle);
	public static native boolean jni_Load(long handle, String configFilePath);
}
