/*
 * Static native entry points for a compound of sub-geometries addressed by a long handle. They
 * create it empty or with a type code, copy, delete and clear it, and manage its UUID. They also
 * add, insert, set, remove, count, adjust or divide its parts.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoGraphicCompound.
 */
final class GeoGraphicCompoundNative {
	private GeoGraphicCompoundNative() {
	}

	public static native void jni_AllSubGeometrys(long handle, long[] subGeometryHandles);

	public static native void jni_Clear(long handle);

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native void jni_GenerateUuID(long handle);

	public static native int jni_GetCompoundType(long handle);

	public static native String jni_GetUuID(long handle);

	public static native long jni_New();

	public static native long jni_New1(int type);

	public static native boolean jni_addPart(long handle, long partHandle);

	public static native void jni_adjust(long handle, boolean isMinGeometryMovedUp);

	/**
	 * Returns the handles of the resulting pieces as a new array, unlike jni_AllSubGeometrys,
	 * which fills an array the caller passes in.
	 */
	public static native long[] jni_divide(long handle, boolean isTopOnly);

	public static native int jni_getPartCount(long handle);

	public static native boolean jni_insertPart(long handle, int index, long partHandle);

	public static native boolean jni_removePart(long handle, int index);

	public static native boolean jni_setPart(long handle, int index, long partHandle);
}
