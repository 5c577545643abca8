/*
 * Static JNI declarations with no Java bodies read width, height, pixel format code, resolution
 * and band count from a native handle.
 */
package com.torrerio.data.conversion;

class ImportDataInfoGBDEMNative {
	private ImportDataInfoGBDEMNative() {
		// 将构造函数设为私有的，不给用户new该类，也不允许从该类继承
	}

	public native static int jni_GetWidth(long handle);

	public native static int jni_GetHeight(long handle);

	public native static int jni_GetPixelFormat(long handle);

	public native static double jni_GetResolution(long handle);

	public native static int jni_GetBandsCount(long handle);

}
