/*
 * Declares the native entry points behind ThreeDTilesTool. Every method is static and native, and
 * every one except jni_New takes as its first argument the handle that jni_New returned. The
 * private constructor prevents instances, and package-private access keeps callers inside this
 * package. The matrix getters return a native matrix handle, which ThreeDTilesTool reads and then
 * frees with MatrixNative.jni_Delete. jni_GetPosition fills an array that the caller supplies
 * instead of returning a value.
 */
package com.torrerio.data.processing;

class ThreeDTilesToolNative {
	private ThreeDTilesToolNative(){}
	/**
	 * Returns the handle of a new native tool object; ThreeDTilesTool stores it and later releases
	 * it through jni_Delete.
	 */
	public static native long jni_New();
	public static native void jni_Delete(long handle);
	public static native void jni_SetConfigFilePath(long handle, String configFilePath);
	public static native String jni_GetConfigFilePath(long handle);
	public static native void jni_SetOutputPath(long handle, String outputPath);
	public static native String jni_GetOutputPath(long handle);
	public static native void jni_SetPosition(long handle, double x,double y, double z);
	/**
	 * Writes x, y and z into point[0], point[1] and point[2], so the caller must supply an array
	 * of at least three elements.
	 */
	public static native void jni_GetPosition(long handle, double[] point);
	public static native void jni_SetIsModel(long handle, boolean isModel);
	public static native boolean jni_GetIsModel(long handle);
	public static native void jni_SetIsENU(long handle, boolean isENU);
	public static native boolean jni_GetIsENU(long handle);
	public static native void jni_SetFileExtName(long handle, String fileExtName);
	public static native String jni_GetFileExtName(long handle);
	public static native void jni_SetVertexCompressType(long handle, int vertexCompressType);
	public static native int jni_GetVertexCompressType(long handle);
	public static native void jni_SetTextureCompressType(long handle, int textureCompressType);
	public static native int jni_GetTextureCompressType(long handle);
	public static native void jni_SetOriginTextureCompressType(long handle, int originTextureCompressType);
	public static native int jni_GetOriginTextureCompressType(long handle);
	public static native void jni_SetUpAxisType(long handle, int upAxisType);
	public static native int jni_GetUpAxisType(long handle);
	public static native void jni_SetIsPointCloud(long handle, boolean isPointCloud);
	public static native boolean jni_GetIsPointCloud(long handle);
	/**
	 * globalMatrix is a native matrix handle, not a Java Matrix; the wrapper creates it and frees
	 * it around this call.
	 */
	public static native void jni_SetGlobalMatrix(long handle, long globalMatrix);
	public static native long jni_GetGlobalMatrix(long handle);
	public static native void jni_SetENUWorldViewMatrix(long handle,long enuWorldViewMatrix);
	public static native long jni_GetENUWorldViewMatrix(long handle);
	public static native void jni_SetSphereWorldViewMatrix(long handle,long sphereWorldViewMatrix);
	public static native long jni_GetSphereWorldViewMatrix(long handle);
	public static native void jni_SetIsAddMode(long handle, boolean isAddMode);
	public static native boolean jni_GetIsAddMode(long handle);
	/**
	 * nodes holds raw native node handles, as does the array that jni_GetNodes returns.
	 */
	public static native void jni_SetNodes(long handle, long[] nodes);
	public static native long[] jni_GetNodes(long handle);
	public static native void jni_DeleteNodes(long handle, long[] nodes);
	public static native boolean jni_ParseConfigFile(long handle, String configFilePath);
	public static native boolean jni_SaveConfigFile(long handle);
	public static native boolean jni_ToS3M(long handle, long node);
}
