/*
 * Static native entry points for HistoricalMoment, each taking the native handle of a history
 * version; end times pass as strings. The private constructor prevents instances.
 */
package com.torrerio.data;

class HistoricalMomentNative
{
	private HistoricalMomentNative()
	{
	}

	public static native String jni_GetName(long lHandle);

	public static native String jni_GetEndTime(long lHandle);

	public static native boolean jni_AlterName(long lHandle, String strNewName);

	public static native boolean jni_AlterEndTime(long lHandle, String strEndTime);

	/**
	 * Frees the native wrapper object and is used by dispose, while jni_DeleteHisVersion is used
	 * by delete.
	 */
	public static native void jni_Delete(long lHandle);

	public static native boolean jni_DeleteHisVersion(long lHandle);
}
