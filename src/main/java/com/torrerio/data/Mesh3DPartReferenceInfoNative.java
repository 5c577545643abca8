/*
 * Declares the static native calls that Mesh3DPartReferenceInfo makes with its handle; the count
 * calls give the sizes of the arrays that jni_GetMaterialNameMap and jni_GetMatrix then fill in
 * place.
 */
package com.torrerio.data;

class Mesh3DPartReferenceInfoNative {
	private Mesh3DPartReferenceInfoNative () {		
	}
		
	public static native long jni_NewReferenceInfo();
	
	public static native void jni_DeleteReferenceInfo(long handle);

	public static native int jni_GetMatrixNum(long handle);
	
	public static native int jni_GetMaterialNameMapNum(long handle);
	
	public static native void jni_GetMaterialNameMap(long handle, String[] iArray);
	
	public static native void jni_GetMatrix(long handle, int index, double[] value);
	
	public static native String jni_GetFrontMaterialName(long handle,String matName);
	
	public static native String jni_GetBackMaterialName(long handle,String matName);
	
}
