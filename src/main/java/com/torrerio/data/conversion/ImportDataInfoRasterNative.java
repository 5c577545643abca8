/*
 * Static JNI calls for raster import info, keyed by the info object's native handle and shared by
 * the PNG and RAW classes; the private constructor blocks instantiation.
 */
package com.torrerio.data.conversion;

class ImportDataInfoRasterNative {
	private ImportDataInfoRasterNative(){}
	
	public static native int jni_GetWidth(long handle);
	
	public static native int jni_GetHeight(long handle);
	
	public static native int jni_GetPixelFormat(long handle);
	
	public static native double jni_GetResolution(long handle);
	
	public static native int jni_GetBandsCount(long handle);

	public static native int jni_GetBandNames(long handle, String[] names);
}
