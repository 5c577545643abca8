/*
 * Declares the static native entry points that Skeleton calls. Each skeleton is addressed by the
 * long handle a jni_New overload returns, and jni_Delete releases it. Some calls exchange data
 * through caller-supplied arrays rather than return values: jni_GetBoundingBox receives a
 * six-element double array, and the vertex, index, normal and texture-coordinate setters receive
 * the packs array. jni_SetNormals and jni_SetTextureCoord take no handle at all.
 */
package com.torrerio.data;

public class SkeletonNative {
	public static native long jni_New();

	public static native long jni_New(String name);

	public static native long jni_New(long srcHandle);

	public static native void jni_Delete(long Handle);

	public static native String jni_GetMaterialName(long Handle);

	public static native void jni_SetMaterialName(long Handle,String materialName);

	public static native boolean jni_IsClosed(long Handle);

	public static native void jni_GetBoundingBox(long Handle,double[] points);

	public static native boolean jni_IsSameWith(long Handle,long otherHandle);

	public static native String jni_GetName(long Handle);

	public static native void jni_SetName(long Handle,String name);

	public static native int[] jni_GetIndexes(long Handle,boolean isTexture);

	public static native void jni_SetIndexes(long Handle,	int[] indexes, boolean isTexture, boolean isSecondary, long[] packs, long materialHandle);

	public static native float[] jni_GetNormals(long Handle);

	public static native void jni_SetNormals(float[] normals, long[] packs);

	public static native Object[] jni_GetTextureCoords(long Handle);

	public static native void jni_SetTextureCoord(int index, float[] coords, long[] packs);

	public static native boolean jni_SetVertices(long Handle, double[] vertices, long[] packs);

	public static native boolean jni_SetVertices2(long Handle, float[] vertices, long[] packs);

	public static native double[] jni_GetVertices(long Handle);

	public static native Object[] jni_GetVertexColors(long Handle);

	public static native void jni_SetVertexColors(long Handle,Object[] colors);

}
