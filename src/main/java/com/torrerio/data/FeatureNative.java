/*
 * Declares the static native entry points behind Feature; the private constructor keeps the class
 * from being instantiated. Each call takes the long handle of a native feature record, and the
 * value getters with a boolean[] write into its first element whether the field read was null.
 */
package com.torrerio.data;

class FeatureNative {

	private FeatureNative() {
	}

	public static native boolean jni_GetValueBoolByIndex(long handle, int nIndex, boolean[] nullFlags);

	/**
	 * The only value getter without a null-flag array, so getValue returns its result unchecked.
	 */
	public static native byte[] jni_GetValueLongBinaryByIndex(long handle, int nIndex);

	public static native byte jni_GetValueByteByIndex(long handle, int nIndex, boolean[] nullFlags);

	public static native int jni_GetValueIntByIndex(long handle, int nIndex, boolean[] nullFlags);

	public static native float jni_GetValueFloatByIndex(long handle, int nIndex, boolean[] nullFlags);

	public static native double jni_GetValueDoubleByIndex(long handle, int nIndex, boolean[] nullFlags);

	public static native short jni_GetValueShortByIndex(long handle, int nIndex, boolean[] nullFlags);

	public static native String jni_GetValueStringByIndex(long handle, int nIndex, boolean[] nullFlags);

	public static native long jni_GetValueLongByIndex(long handle, int nIndex, boolean[] nullFlags);

	public static native String jni_GetValueDateByIndex(long handle, int nIndex, boolean[] nullFlags);

	public static native int jni_GetID(long handle);

	public static native void jni_SetID(long handle, int nID);
	
	public static native void jni_SetGeometry(long handle, long nGeometry);

	public static native long jni_GetGeometry(long handle);

	public static native boolean jni_IsLike(long handle, long otherHandle);

	public static native void jni_Delete(long handle);

	public static native long jni_FieldsNew(long hFields);

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	/**
	 * Its result goes straight to the index getters, which range-check it.
	 */
	public static native int jni_GetIndex(long handle, String name);

	public static native int jni_GetFieldCount(long handle);

	public static native int jni_GetFieldType(long handle,int index);
	
	/**
	 * Feature.FeatureDeSerialize treats a zero result as failure and otherwise reads the fields
	 * from the returned handle.
	 */
	public static native long jni_FeatureDeSerialize(String serialized,long handle);
	
	public static native String jni_FeatureSerialize(long handle);
	

}
