/*
 * Static native calls that fill a 3D dissolve setting on a handle from jni_New, which jni_Delete
 * frees; there are setters only. Statistics are passed as two arrays, one of field names and one
 * of type ints.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * JNI calls of DissolveParameter3D; the engine implements them.
 */
class DissolveParameter3DNative {
	private DissolveParameter3DNative() {
	}

	public static native long jni_New();

	public static native void jni_Reset(long handle);

	/**
	 * Takes the dissolve type as an int; DissolveType3D's constants have native values 1 to 3,
	 * with none at 0.
	 */
	public static native void jni_SetDissolveType(long handle, int nDissovlveType);

	public static native void jni_SetNullValue(long handle, boolean m_bDissolveNullValue);

	public static native void jni_SetTolerance(long handle, double m_dTolerance);

	public static native void jni_SetFilterString(long handle, String m_sFilterString);

	public static native void jni_SetFieldNames(long handle, String[] fieldNames);

	public static native void jni_SetStatisticsFieldNames(long handle, String[] sStatisticsFieldNames);

	public static native void jni_SetStatisticsTypes(long handle, int[] statisticsTypes);

	public static native void jni_Delete(long handle);
}
