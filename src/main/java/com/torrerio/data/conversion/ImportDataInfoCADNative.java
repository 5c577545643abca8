/*
 * Declares static native calls that, by handle, read dataset type and record and field counts, and
 * read source or write target field information.
 */
package com.torrerio.data.conversion;

/**
 * ImportDataInfoCAD 的 native 方法。
 */
class ImportDataInfoCADNative {

	public static native int jni_GetDatasetType(long handle);

	public static native int jni_GetRecordCount(long handle);

	public static native int jni_GetFieldCount(long handle);

	public static native void jni_GetSourceFieldInfos(long handle, long[] fields);

	public static native void jni_SetTargetFieldInfos(long handle, long fields);

	/**
	 * Describes target fields through parallel arrays of types, lengths, names, precisions and
	 * units instead of one handle.
	 */
	public static native void jni_SetTargetFieldInfos2(long handle, int[] types,
			int[] lengths, java.lang.String[] names, int[] precisions,
			int[] units);

}
