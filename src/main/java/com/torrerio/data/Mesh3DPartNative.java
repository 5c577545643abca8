/*
 * Declares the static native calls that Mesh3DPart makes with its handle. The three index getters
 * fill a caller-supplied array for one face, and Mesh3DPart sizes that array from
 * jni_GetVertexIndexCount for the same face.
 */
package com.torrerio.data;

class Mesh3DPartNative {
	private Mesh3DPartNative () {		
	}
		
	public static native boolean jni_hasTextureCoord(long handle);

	public static native boolean jni_hasNormal(long handle);
	
	public static native void jni_GetVertexIndices(long handle,int nIndex,int[] iArray);
	
	public static native void jni_GetNormalIndices(long handle,int nIndex,int[] iArray);
	
	public static native void jni_GetTextureCoordIndices(long handle,int nIndex,int[] iArray);

	public static native int jni_GetVertexIndexCount(long handle,int nIndex);

	public static native String jni_GetName(long handle);
	
	public static native int jni_GetFaceCount(long handle);
	
	public static native long jni_New();
	
	public static native void jni_Delete(long handle);
	
}
