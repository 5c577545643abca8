/*
 * Declares the JNI entry points behind GeoExtrudedBody. Points are passed as flat double arrays of
 * x, y, z triples, and native objects as long handles. jni_Clone copies from the first handle into
 * the second.
 */
package com.torrerio.data;

/**
 * 多边形拉伸体类的本地方法
 *
 * 
 */
public class GeoExtrudedBodyNative {
	/**
	 * The constructor is private so the class is never instantiated.
	 */
	private GeoExtrudedBodyNative() {
	}

	public static native long jni_New();

	public static native long jni_New2(double[] psnCenter, double[] arrCorner, double[] direction, double extrudedLength);

	public static native void jni_Delete(long nHandle);

	public static native long jni_Clone(long hSource, long hDest);

	public static native double[] jni_GetBottomRegion(long nHandle);

	public static native void jni_SetBottomRegion(long nHandle, double[] bottomRegion);

	public static native double jni_GetExtrudedLength(long nHandle);

	public static native void jni_SetExtrudedLength(long nHandle, double extrudedLength);

	public static native double[] jni_GetExtrudedDirection(long nHandle);

	public static native void jni_SetExtrudedDirection(long nHandle, double[] direction);

	public static native double[] jni_GetCenter(long nHandle);
}
