package com.torrerio.data;

/**
 * JNI entry points of FieldInfos; each takes the native field collection handle first.
 */
class FieldInfosNative {

	/**
	 * Not instantiable; only the static natives are used.
	 */
	private FieldInfosNative() {
	}

	public static native long jni_New();

	public static native void jni_Delete(long handle);

	public static native int jni_GetCount(long handle);

	/**
	 * The native field at index; it stays owned by the collection.
	 */
	public static native long jni_GetAt(long handle, int index);

	/**
	 * Returns -1 when no field has that name.
	 */
	public static native int jni_IndexOf(long handle, String name);

	/**
	 * Adds a copy of the field; returns its index or -1.
	 */
	public static native int jni_Add(long handle, long fieldInfoHandle);

	/**
	 * Re-reads the fields from the dataset handle into this collection.
	 */
	public static native void jni_Refresh(long handle, long datasetHandle);
}
