/*
 * Declares the JNI entry points that GeoModel3D forwards to. Each method takes the native object's
 * handle as a long, and the long return values are handles of created, cloned, fetched or
 * converted native objects. The private constructor keeps the class from being instantiated.
 */
package com.torrerio.data;

class GeoModel3DNative {

	private GeoModel3DNative() {

	}

	public static native long jni_New();

	public static native long jni_New(long handle);

	/**
	 * lODIndex and skeletonIndex come from SkeletonID.getLODIndex and getSkeletonIndex.
	 */
	public static native long jni_New(long handle, int lODIndex, int skeletonIndex);

	public static native void jni_Delete(long handle);

	public static native long jni_Clone(long handle);

	public static native long jni_Clone(long handle, int lODIndex, int skeletonIndex);

	public static native long jni_GetModel(long handle);

	public static native void jni_SetModel(long handle, long value);

	public static native double jni_GetVolume(long handle);

	public static native boolean jni_IsLonLat(long handle);

	public static native void jni_SetIsLonLat(long handle, boolean value);

	public static native String jni_GetFilePath(long handle);

	public static native void jni_SetFilePath(long handle, String value);

	public static native double jni_GetArea(long handle);

	public static native double jni_GetMinZ(long handle);

	public static native double jni_GetMaxZ(long handle);

	/**
	 * convertToRegion treats a 0 return as a failed conversion.
	 */
	public static native long jni_ConvertToRegion(long handle);

}
