/*
 * Static native entry points for a region geometry made of parts. Each part crosses the boundary
 * as parallel x and y arrays. The calls address the region by its handle and each part by its
 * index.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoRegion.
 */
final class GeoRegionNative {
	private GeoRegionNative() {
	}

	/**
	 * The part's points go over as two arrays, where xArray[i] pairs with yArray[i] to form one
	 * point.
	 */
	public static native int jni_AddPart(long handle, double[] xArray, double[] yArray);

	public static native void jni_Clear(long handle);

	public static native long jni_Clone(long handle);

	public static native long jni_ConvertToLine(long handle);

	public static native void jni_Delete(long handle);

	public static native double jni_GetArea(long handle);

	public static native void jni_GetPart(long handle, int index, double[] xArray, double[] yArray);

	public static native int jni_GetPartCount(long handle);

	public static native int jni_GetPartPointCount(long handle, int index);

	public static native int[] jni_GetPartTopo(long handle);

	public static native double jni_GetPerimeter(long handle);

	/**
	 * Takes a second handle, that of a projected coordinate system, next to the region handle.
	 */
	public static native double jni_GetPreciseArea(long handle, long prjCoordSysHandle);

	public static native boolean jni_InsertPart(long handle, int index, double[] xArray, double[] yArray);

	/**
	 * Answers with an int, not a boolean, for the part at index.
	 */
	public static native int jni_IsCounterClockwise(long handle, int index);

	public static native long jni_New();

	public static native void jni_Normalize(long handle);

	/**
	 * Returns an array of handles rather than a single one.
	 */
	public static native long[] jni_ProtectedDecompose(long handle);

	public static native boolean jni_RemovePart(long handle, int index);

	public static native boolean jni_SetPart(long handle, int index, double[] xArray, double[] yArray);
}
