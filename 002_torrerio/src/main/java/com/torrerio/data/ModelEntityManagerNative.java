/*
 * Declares the static JNI entry points that ModelEntityManager calls. Objects are passed and
 * returned as long native handles, and names as Java strings. The lookup methods that take a
 * dataset handle receive 0 from ModelEntityManager when no dataset is set.
 */
package com.torrerio.data;

public class ModelEntityManagerNative {
	//ModelEntityManager
	public native static long jni_New();

	/**
	 * Overload of jni_New that binds the new manager to the given dataset handle;
	 * ModelEntityManager calls it only after the dataset passed its checks.
	 */
	public native static long jni_New(long dataset);

	public native static void jni_Delete(long handle);

	public native static boolean jni_IsExisted(long handle, String fullName);

	public native static String[] jni_GetMaterialNames(long handle);

	public native static String[] jni_GetSkeletonNames(long handle);

	public native static String[] jni_GetTextureNames(long handle);

	public native static String jni_GetAvailableName(long handle, String name);

	public native static long jni_GetSkeleton(long handle, String name, long dataset);

	public native static long jni_GetMaterial(long handle, String name, long dataset);

	public native static long jni_GetTextureData(long handle, String name, long dataset);

	/**
	 * textureDatas holds the texture handles of the skeleton's material in getTextures order; the
	 * returned long is wrapped as a new Skeleton.
	 */
	public native static long jni_AppendSkeleton(long handle, long skeleton, long material, long[] textureDatas);

	public native static long jni_AppendModel(long handle, long model);

	public native static long jni_UpdateSkeleton(long handle, long skeleton, long material, long[] textureDatas);

	public native static long jni_UpdateModel(long handle, long model);

	public native static boolean jni_DeleteSkeleton(long handle, String name);

	public native static boolean jni_DeleteMaterial(long handle, String name);

	public native static boolean jni_DeleteTextureData(long handle, String name);

	public native static void jni_UpdateDataset(long handle, long datasetVector);

	public native static void jni_Save(long handle, long datasetVector);

	public native static void jni_Reset(long handle, long datasetVector);
}
