package com.torrerio.data;

class Mesh3DNative {
	private Mesh3DNative () {		
	}
		
	public static native long jni_New();
	
	public static native void jni_Delete(long handle);

	/**
	 * 得到模型几何数量
	 * @param handle
	 * @return 模型几何数量
	 */
	public static native int jni_getMesh3DPartCount(long handle);
	
	/**
	 * 根据名称得到模型几何
	 * @param handle
	 * @param strPartName 模型几何的名称
	 * @return 模型几何的句柄
	 */
	public static native long jni_getMesh3DPart(long handle, String strPartName);

	
	public static native String jni_GetName(long handle);
	
	public static native void jni_GetMesh3DPartNames(long handle, String[] strNames);
	
	/**
	 * Writes one part handle into each slot of pHandles; the caller sizes the array from
	 * jni_getMesh3DPartCount.
	 */
	public static native void jni_getMesh3DParts(long handle, long[] pHandles);

	/**
	 * 返回模型的顶点数量
	 * @param handle
	 */
	public static native int jni_GetVertexCount(long handle);

	/**
	 * 返回模型的法线向量数量
	 * @param handle
	 */
	public static native int jni_GetNormalCount(long handle);

	/**
	 * 返回模型的纹理坐标数量
	 * @param handle
	 */
	public static native int jni_GetTextureCoordsCount(long handle);

	/**
	 * 获取模型的顶点坐标
	 * @param handle
	 * @param points (x1, y1, z1, x2, y2, z2 ...)
	 */
	public static native void jni_GetVerticess(long handle, double[] points);

	/**
	 * 获取模型的法线向量
	 * @param handle
	 * @param normals (x1, y1, z1, x2, y2, z2 ...)
	 */
	public static native void jni_GetNormals(long handle, float[] normals);

	/**
	 * 获取模型的纹理坐标
	 * @param handle
	 * @param coords (u1, v1, u2, v2, u3, v3 ...)
	 */
	public static native void jni_GetTextureCoords(long handle, float[] coords);

	/**
	 * 获取指定序号的顶点坐标
	 * @param handle
	 * @param nIndex 索引
	 * @param point (x, y, z)
	 */
	public static native void jni_GetVertexAt(long handle, int nIndex, double[] point);
}
