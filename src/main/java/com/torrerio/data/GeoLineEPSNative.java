/*
 * Static JNI entry points that take and return raw native handles; callers treat a returned zero
 * as no object.
 */
package com.torrerio.data;

class GeoLineEPSNative {
	private GeoLineEPSNative() {
		// 不要构造函数
	}
	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native double jni_GetLength(long handle);

	public static native long jni_Clone(long handle);

	public static native long jni_ConvertToLine(long handle);

	public static native long jni_ConvertToLine3D(long handle);
}
