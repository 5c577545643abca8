/*
 * Groups the native calls that MultiMesh3D makes on a multi-mesh handle. Several of them fill
 * arrays that the caller allocates from a matching count call, instead of returning them.
 */
package com.torrerio.data;

class MultiMesh3DNative {
	
	/**
	 * The private constructor keeps the class from being instantiated, since it holds only static
	 * methods.
	 */
	private MultiMesh3DNative()
	{
		
	}
	
	public native static boolean jni_hasMesh3D(long handle,String name);
	public native static long jni_GetMesh3D(long handle,String name);
	/**
	 * Fills an array the caller has already sized from jni_GetMesh3DCount.
	 */
	public native static void jni_GetAllMesh3D(long handle, long[] mesh3Ds);
	public native static void jni_GetMesh3DNames(long handle,String[] names);
	public native static int jni_GetMesh3DCount(long handle);
	public native static long jni_New();
	public native static void jni_Delete(long handle);
	
	//返回材质集合的长度
	public native static long jni_getMaterialNum(long handle);
	//返回材质名字的集合
	public native static void jni_GetMaterialNames(long handle,String[] names);
    // 获取材质
	public native static void jni_GetMaterials(long handle,long[]  materialHandles);
	//获得指定名称的材质句柄
	public native static long jni_GetMaterial(long handle,String materialName);
	//获得引用信息集合的大小
	public native static int jni_GetReferenceInfoMapSize(long mesh3dHandle);
	/**
	 * Fills the keys into an array sized from jni_GetReferenceInfoMapSize; for each key,
	 * jni_GetReferenceInfoMapKeyValueSize then sizes the array that
	 * jni_GetReferenceInfoMapKeyValue fills.
	 */
	public native static void jni_GetReferenceInfoMapKeys(long mesh3dHandle, String[] keys);
	public native static int jni_GetReferenceInfoMapKeyValueSize(long mesh3dHandle, String materialName);
	public native static void jni_GetReferenceInfoMapKeyValue(long mesh3dHandle, String materialName, long[] nMesh3dPartReferenceInfos);
	//根据Matrix给model更新矩阵
	public native static void jni_SetMatrix(long handle,double[] matrix);
	//获取纹理数据
	public native static long[] jni_GetTextureData(long handle, long materialHandle);
}
