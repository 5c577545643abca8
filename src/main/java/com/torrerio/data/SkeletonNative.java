/*
 * Static native entry points through which Skeleton creates, copies and deletes its native
 * skeleton and reads or writes its name, material name, bounds, index tables, normals, texture
 * coordinates, vertices and vertex colors. Most take the skeleton handle as a long. jni_SetNormals
 * and jni_SetTextureCoord take only the long[] of handles that the vertex setters and
 * jni_SetIndexes also receive. jni_GetBoundingBox fills a caller-supplied double array instead of
 * returning one, and vertex colors travel as an Object[] of int arrays.
 */
package com.torrerio.data;

public class SkeletonNative {
	// 构造
	public static native long jni_New();

	// 构造
	public static native long jni_New(String name);

	// 复制构造
	public static native long jni_New(long handle);

	// 析构
	public static native void jni_Delete(long handle);

	// 获取材料名
	public static native String jni_GetMaterialName(long handle);

	// 设置材料名
	public static native void jni_SetMaterialName(long handle, String value);

	// 是否封闭
	public static native boolean jni_IsClosed(long handle);

	// 当前骨架是否为面状态
	public static native boolean jni_IsFace(long handle);

	// 获取骨架的跨度
	public static native void jni_GetBoundingBox(long handle, double[] pVector);

	// 获取两骨架是否相同
	public static native boolean jni_IsSameWith(long handle, long pSkeleton);

	// 获取名字
	public static native String jni_GetName(long handle);

	// 设置名字
	public static native void jni_SetName(long handle, String sValue);

	// 获取所有索引
	public static native int[] jni_GetIndexes(long handle, boolean isGroup);

	// 设置索引
	public static native void jni_SetIndexes(long handle, int[] indexes, boolean isGroup, boolean isTextureIndexes,
			int primitiveType, long[] handles, long materialHandle);

	// 获取法线
	public static native float[] jni_GetNormals(long handle);

	// 设置法线
	public static native void jni_SetNormals(float[] pArray, long[] handles);

	// 获取所有纹理坐标
	public static native Object[] jni_GetTextureCoords(long handle);

	// 设置纹理坐标
	public static native void jni_SetTextureCoord(int iIndex, float[] pArray, long[] handles);

	// 设置顶点
	public static native boolean jni_SetVertices(long handle, double[] pVertices, long[] handles);

	// 设置顶点
	public static native boolean jni_SetVertices2(long handle, float[] pVertices, long[] handles);

	// 获取顶点
	public static native double[] jni_GetVertices(long handle);

	// 获取该骨架中所有顶点颜色,ARGB
	public static native Object[] jni_GetVertexColors(long handle);

	// 设置顶点颜色
	public static native void jni_SetVertexColors(long handle, Object[] colors);

	// 通过模型实体管理器获取骨架的材质
	public static native long jni_GetMaterial_pEM(long handle, long pEntityManager);
}
