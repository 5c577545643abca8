package com.torrerio.data;

/**
 * JNI entry points of DatasetVectorInfo (also used by DatasetRelationshipInfo); each takes the
 * native info handle first.
 */
class DatasetVectorInfoNative {

	private DatasetVectorInfoNative() {
	}

	/**
	 * Returns a new native info handle, which DatasetVectorInfo frees through jni_Delete.
	 */
	public static native long jni_New();

	/**
	 * A new info describing the dataset (type, encoding, ...).
	 */
	public static native long jni_NewFromDataset(long datasetHandle);

	public static native void jni_Delete(long handle);

	public static native String jni_GetName(long handle);

	public static native void jni_SetName(long handle, String value);

	/**
	 * Types cross as int codes and are read back with Enum.parseUGCValue.
	 */
	public static native int jni_GetType(long handle);

	public static native void jni_SetType(long handle, int value);

	public static native int jni_GetEncodeType(long handle);
}
