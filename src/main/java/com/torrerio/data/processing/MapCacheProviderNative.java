/*
 * Declares the native entry points behind MapCacheProvider as static methods. Each takes the long
 * handle from jni_New as its first argument, rectangles cross as four doubles (left, top, right,
 * bottom), and enums cross as their native int values.
 */
package com.torrerio.data.processing;

public class MapCacheProviderNative {
	//不允许外部实例化
	private MapCacheProviderNative(){}
	
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native boolean jni_FromConfigFile(long handle,String cacheConfigPathName);
	public static native boolean jni_ToConfigFile(long handle,String toConfigPathName);
	/**
	 * Returns all cache file paths as one string, which MapCacheProvider splits on ';'.
	 */
	public static native String jni_GetCacheFiles(long handle);
	/**
	 * Returns a handle to a native tile collection, which MapCacheProvider wraps in Tiles; the Ex
	 * and Mixed variants return the same kind of handle.
	 */
	public static native long jni_GetTiles(long handle,double boundsLeft,double boundsTop,double boundsRight,double boundsBottom,double requestScale,boolean transparent, int requestTileSize, int requestTileFormat);
	public static native long  jni_GetTilesEx(long handle,double boundsLeft,double boundsTop,double boundsRight,double boundsBottom,double requestScale,boolean transparent, int requestTileSize, int requestTileFormat, boolean isPreciseMatch);
	public static native long  jni_GetMixedTiles(long handle,double boundsLeft,double boundsTop,double boundsRight,double boundsBottom,double requestScale,boolean transparent, int requestTileSize, int requestTileFormat);
	public static native void  jni_SetCacheFiles(long handle,String value);
	public static native void  jni_SetIndexBounds(long handle,double boundsLeft,double boundsTop,double boundsRight,double boundsBottom);
	/**
	 * Writes the index bounds into the caller's array, which MapCacheProvider sizes to four.
	 */
	public static native void  jni_GetIndexBounds(long handle,double[] bounds);
	public static native void  jni_SetStorageType(long handle,int value);
	public static native int  jni_GetStorageType(long handle);
	public static native void  jni_SetName(long handle,String name);
	public static native String  jni_GetName(long handle);
	public static native void  jni_SetOutputFolder(long handle,String outputFolder);
	public static native String  jni_GetOutputFolder(long handle);
	/**
	 * setMap passes 0 here as the map handle when it is given null.
	 */
	public static native void  jni_SetMap(long handle,long mapHandle);
	public static native long jni_GetMap(long handle);
	public static native void jni_ClearDynamicCache(long handle,double boundsLeft,double boundsTop,double boundsRight,double boundsBottom,String cacheName);
	/**
	 * Its boolean feeds the all-succeeded result of addMapCache, which treats any false as
	 * failure.
	 */
	public static native boolean jni_AddMapCache(long handle,String cacheFilePathName, String password);
	public static native void jni_RemoveMapCache(long handle,String cacheFilePathName);
	public static native void jni_SetHashCodeIgnored(long handle, boolean value);
	public static native boolean jni_IsHashCodeIgnored(long handle);
}
