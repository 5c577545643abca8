/*
 * Static JNI declarations read an indexed item, a count, width, height, pixel format, resolution
 * and band count from a native handle.
 */
package com.torrerio.data.conversion;

class ImportDataInfoGDBFRasterNative {
	private ImportDataInfoGDBFRasterNative() {
		// 将构造函数设为私有的，不给用户new该类，也不允许从该类继承
	}

	/**
	 * Unlike the other getters, this one also takes a raster index.
	 */
	public native static int jni_1GetItem(long handle, int rasterIndex);

	public native static int jni_1GetCount(long handle);

	public native static int jni_GetWidth(long handle);

	public native static int jni_GetHeight(long handle);

	public native static int jni_GetPixelFormat(long handle);

	public native static double jni_GetResolution(long handle);

	public native static int jni_GetBandsCount(long handle);

}
