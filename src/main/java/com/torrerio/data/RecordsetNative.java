package com.torrerio.data;

/**
 * JNI entry points of Recordset; each takes the native recordset handle first. Field values
 * travel as native variant handles (see InternalVariant).
 */
class RecordsetNative {

	private RecordsetNative() {
	}

	/**
	 * Takes the same handle as every other entry point here; the handle must not be passed again
	 * after this call.
	 */
	public static native void jni_Delete(long handle);

	public static native void jni_Close(long handle);

	public static native boolean jni_IsClosed(long handle);

	public static native boolean jni_IsReadOnly(long handle);

	public static native int jni_GetRecordCount(long handle);

	/**
	 * The native field collection of the records; it stays owned by the recordset.
	 */
	public static native long jni_GetFieldInfos(long handle);

	public static native int jni_GetID(long handle);

	public static native long jni_GetID64(long handle);

	public static native boolean jni_MoveFirst(long handle);

	public static native boolean jni_MoveNext(long handle);

	/**
	 * position is passed as given, and no range check is made on this side.
	 */
	public static native boolean jni_MoveTo(long handle, int position);

	public static native boolean jni_IsEOF(long handle);

	/**
	 * A copy of the geometry of the current record, owned by the caller; 0 for none.
	 */
	public static native long jni_GetGeometry(long handle);

	/**
	 * Fills bounds with left, bottom, right, top.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);

	/**
	 * A new native feature holding the current record, owned by the caller.
	 */
	public static native long jni_GetFeature(long handle);

	/**
	 * A new native variant holding the field value, owned by the caller.
	 */
	public static native long jni_GetFieldValue(long handle, int index);

	/**
	 * The value goes in as a variant handle, the same form jni_GetFieldValue returns.
	 */
	public static native boolean jni_SetFieldValue(long handle, int index, long variantHandle);

	public static native boolean jni_Edit(long handle);

	public static native boolean jni_Update(long handle);

	public static native boolean jni_AddNew(long handle, long geometryHandle);

	/**
	 * Both arrays are passed as given, with no length check on this side.
	 */
	public static native boolean jni_AddNewWithValues(long handle, long geometryHandle, String[] fieldNames,
			long[] variantHandles);

	public static native boolean jni_DeleteAll(long handle);

	public static native void jni_BatchBegin(long handle);

	public static native boolean jni_BatchUpdate(long handle);

	public static native void jni_SetBatchMaxRecordCount(long handle, int count);
}
