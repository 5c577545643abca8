/*
 * Declares the static native entry points used by GeoModel3D. Each takes or returns native object
 * pointers as long values, and callers treat 0 as "no object". The private constructor prevents
 * instantiation.
 */
package com.torrerio.data;

class GeoModel3DNative {
	private GeoModel3DNative() {
	}

	public static native long jni_New();

	public static native long jni_New(long model);

	/**
	 * The LOD and skeleton index overloads of jni_New and jni_Clone limit the operation to one
	 * skeleton of the source.
	 */
	public static native long jni_New(long model, int nLodIndex, int nSkeletonIndex);

	/**
	 * Called only from GeoModel3D.dispose, and only for handles the wrapper owns.
	 */
	public static native void jni_Delete(long handle);
	
	public static native long jni_Clone(long handle);

	public static native long jni_Clone(long handle, int nLodIndex, int nSkeletonIndex);

	public static native long jni_GetModel(long handle);
	
	public static native void jni_SetModel(long handle,long modelHandle);

	public static native double jni_GetVolume(long handle);
	
	public static native boolean jni_IsLonLat(long handle);
	
	public static native void jni_SetIsLonLat(long handle, boolean isLonLat);
	
	public static native String jni_GetFilePath(long handle);

	public static native void jni_SetFilePath(long handle, String file);

	public static native double jni_GetArea(long handle);

	public static native double jni_GetMinZ(long handle);

	public static native double jni_GetMaxZ(long handle);

	public static native long jni_ConvertToRegion(long handle);

	public static native long jni_GetNodeAnimation(long handle);
}
