/*
 * Static native calls that any dataset wrapper can share. They cover identity (type, name, table
 * name), bounds, projection, description and extra info, open and close state, the read-only flag,
 * the owning group, rename and a simplify flag.
 */
package com.torrerio.data;

/**
 * JNI entry points shared by all datasets; each takes the native dataset handle first.
 */
class DatasetNative {

	private DatasetNative() {
	}

	/**
	 * DatasetGrid's constructor stores the result in m_ugcRawPointerHandle.
	 */
	public static native long jni_GetRawPointerHandle(long handle);

	public static native int jni_GetType(long handle);

	public static native String jni_GetName(long handle);

	public static native String jni_GetTableName(long handle);

	/**
	 * Fills bounds with left, bottom, right, top.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);

	/**
	 * The projection moves as a long handle of another native object, in both directions.
	 */
	public static native long jni_GetPrjCoordSys(long handle);

	public static native void jni_SetPrjCoordSys(long handle, long prjHandle);

	public static native void jni_SetDescription(long handle, String value);

	public static native String jni_GetExtInfo(long handle);

	/**
	 * Returns a boolean, while jni_SetDescription returns void.
	 */
	public static native boolean jni_SetExtInfo(long handle, String value);

	public static native boolean jni_Open(long handle);

	public static native void jni_Close(long handle);

	public static native boolean jni_IsOpen(long handle);

	public static native boolean jni_IsReadOnly(long handle);

	public static native long jni_GetGroup(long handle);

	public static native boolean jni_Rename(long handle, String newName);

	public static native boolean jni_GetIsSimpliFy(long handle);

	public static native void jni_SetIsSimpliFy(long handle, boolean value);
}
