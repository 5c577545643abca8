/*
 * Declares the JNI entry points for a native model object and keeps no state of its own. Every
 * method except jni_New takes a long model handle as its first argument. jni_New and jni_Clone
 * produce handles, and jni_Delete releases one. A void method that takes an array argument can
 * hand data back only through that array, so the caller allocates it beforehand. Several names are
 * overloaded, for example to pick a skeleton either by name or by an index pair.
 */
package com.torrerio.data;

class ModelNative {
	/**
	 * Private so the class cannot be instantiated; it only groups static native methods.
	 */
	private ModelNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long modelHandle);

	/**
	 * The caller's copy of the handle keeps its old value after this call, so that value must not
	 * be passed to any method here again.
	 */
	public static native void jni_Delete(long modelHandle);

	public static native int jni_GetLodCount(long modelHandle);

	public static native boolean jni_IsClosed(long modelHandle);

	public static native boolean jni_IsEmpty(long modelHandle);

	public static native boolean jni_IsHasLOD(long modelHandle);

	public static native int jni_GetSkeletonCount(long modelHandle,
			int lodIndex);

	public static native int jni_GetSkeletonVertex(long modelHandle,
			int lodIndex, int skeletonIndex);

	public static native int jni_GetSkeletonTriangle(long modelHandle,
			int lodIndex, int skeletonIndex);

	public static native boolean jni_FromTINFile(long modelHandle,
			String strPath);

	public static native boolean jni_FromOSGB(long modelHandle,
			String strFullPath, boolean bAutoTexture);

	public static native boolean jni_ToOSGB(long modelHandle,
			String strfullPath, boolean bAutoTexture);

	public static native boolean jni_ToS3M(long modelHandle, String strPath);

	public static native boolean jni_ToOFF(long modelHandle, String strPath);

	public static native void jni_GetBoundingBox(long modelHandle, double[] dArr);

	public static native long jni_GetMaterial(long modelHandle, String name);

	public static native long jni_GetTexture(long modelHandle, String name);

	public static native long jni_GetSkeleton(long modelHandle, String strName);

	/**
	 * The two int arguments select a skeleton by an index pair, the same pair shape used by
	 * jni_GetSkeletonInfo, the four-argument jni_GetBoundingBox and one jni_RemoveSkeleton
	 * overload; the String overload selects by name.
	 */
	public static native long jni_GetSkeleton(long modelHandle, int i, int j);

	public static native long jni_GetSkeleton(long modelHandle, int i, int j,
			double[] d);

	public static native void jni_GetSkeletonInfo(long modelHandle, int i, int j,
			int[] k);

	public static native void jni_GetInfo(long modelHandle, int i, int[] j);

	public static native void jni_Add(long modelHandle, long modelLODHanlde,
			long modelMaterialHandle, long[] arrList);
	/**
	 * Same as the overload above, with a leading double array as an extra argument.
	 */
	public static native void jni_Add(long modelHandle,double[] d, long modelLODHanlde,
			long modelMaterialHandle, long[] arrList);

	public static native boolean jni_BuildLOD(long modelHandle);

	public static native long[] jni_Decompose(long modelHandle);

	public static native String jni_GetAvailableName(long modelHandle,
			String name);

	public static native void jni_GetBoundingBox(long modelHandle, int i, int j,
			double[] dArr);

	public static native boolean jni_RemoveLOD(long modelHandle);

	public static native boolean jni_RemoveSkeleton(long modelHandle, int i, int j);

	public static native boolean jni_RemoveSkeleton(long modelHandle, String name);

	public static native boolean jni_SetLODs(long modelHandle, long[] arrList);

	public static native void jni_SetMatrix(long modelHandle, double[] dArr);

	public static native void jni_Update(long modelHandle, long modelNodeHandle,
			long modelMaterialHandle, long[] oldIdnewId);

	public static native double jni_GetBoundingSphere(long modelHandle, int i,
			int j, double[] dArr);

	public static native boolean jni_AddSkeleton(long modelHandle,
			long modelNodeHandle, String strName);

	public static native boolean jni_AddSkeleton(long modelHandle,
			long modelNodeHandle, String strName, double[] d);

	public static native void jni_SetMatrix2(long modelHandle, long lPtr);

	public static native boolean jni_SetLODs2(long modelHandle,long[] lodList,double[] d);
}
