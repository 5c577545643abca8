/*
 * Declares static native methods, implemented outside Java, that act on a mesh identified by a
 * long handle: creating, cloning and deleting it, and reading or writing its colors, indexes,
 * normals, vertices, texture coordinates and material.
 */
package com.torrerio.data;

/**
 * Package-private, so only code in com.torrerio.data can call these methods.
 */
class MeshNative
{
	/**
	 * The private constructor stops instantiation, since every member is static.
	 */
	private MeshNative()
	{
		
	}

	/**
	 * Colors and indexes travel as int arrays, while normals, vertices and texture coordinates use
	 * double arrays.
	 */
	public static native void jni_SetColors(long handle,  int[] value);
	public static native void jni_GetColors(long handle,  int[] value);
	
	public static native void jni_GetIndexes(long handle,  int[] value);
	public static native void jni_SetIndexes(long handle,  int[] value);
	
	public static native void jni_GetNormals(long handle,  double[] value);
	/**
	 * The material is passed and returned as long handles rather than Java objects.
	 */
	public static native long jni_GetMaterial(long handle,  long valuehandle);
	
	public static native void jni_SetMaterial(long handle,  long materialHandle, long valueHandle);
	
	public static native void jni_SetNormals(long handle, double[] value);	
	
	public static native void jni_SetVertices(long handle, double[] value);	
	public static native void jni_GetVertices(long handle,  double[] vertices);
	
	public static native void jni_SetTextureCoords(long handle, double[] value);	
	public static native void jni_GetTextureCoords(long handle, double[] textureCoords);
	
	/**
	 * The count queries take only the mesh handle and return an int.
	 */
	public static native int jni_GetColorsCount(long handle);
	public static native int jni_GetIndexesCount(long handle);
	public static native int jni_GetNormalsCount(long handle);
	public static native int jni_GetTextureCoordsCount(long handle);
	public static native int jni_GetVerticesCount(long handle);
	
	/**
	 * jni_New and jni_Clone return the long handle that the other methods take as their first
	 * argument.
	 */
	public static native long jni_New();
	public static native long jni_Clone(long handle);
	public static native void jni_Delete(long handle);	
}
