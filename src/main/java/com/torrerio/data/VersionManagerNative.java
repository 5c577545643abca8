/*
 * Static native entry points for VersionManager. Each takes the manager handle first and returns
 * version or moment handles as longs, which the Java side treats as absent when zero. The private
 * constructor prevents instances.
 */
package com.torrerio.data;

class VersionManagerNative {

	private VersionManagerNative() {
	}

	/**
	 * The access type arrives as its UGC integer, not the Java enum.
	 */
	public static native long jni_CreateVersion(long nHandle, String strName, String strDescription, int eVersionAccessType);
	public static native boolean jni_DeleteVersion(long nHandle, String strName);
	public static native long jni_GetVersion(long nHandle, String strName);
	public static native long[] jni_GetVersions(long nHandle);
	public static native String[] jni_GetVersionNames(long nHandle);
	public static native long jni_ChangeVersion(long nHandle, String strVersionName);
	public static native long jni_GetCurrentVersion(long nHandle);
	public static native void jni_Delete(long nHandle);
	/**
	 * Takes the time as the unpadded date-time string built by VersionManager; the long is the
	 * version's handle.
	 */
	public static native long jni_CreateHistoricalMoment(long nHandle, String strName, String strTime, long version);
	/**
	 * Time-less variant, used when the moment info carries no time.
	 */
	public static native long jni_CreateHistoricalMoment2(long nHandle, String strName, long version);
	public static native long jni_GetHistoricalMoment(long nHandle, String strName);
	public static native long[] jni_GetHistoricalMomentsByVersion(long nHandle, long version);
	public static native long[] jni_GetHistoricalMomentsByTime(long nHandle, String strStartTime, String strEndTime);
	public static native String[] jni_GetHistoricalMomentNames(long nHandle);
	public static native boolean jni_DeleteHistoricalMoment(long nHandle, String strName);
	/**
	 * Returns a positive handle on success, which is the test VersionManager applies.
	 */
	public static native long jni_ChangeHistoricalMoment(long nHandle, String strName);
	public static native boolean jni_SetHistoricalMoment(long nHandle, String strTime);
	/**
	 * Returns the current moment as text; VersionManager treats an empty string as no moment.
	 */
	public static native String jni_GetHistoricalMoment2(long nHandle);
	public static native long jni_GetCurrentHistoricalMoment(long nHandle);
	public static native boolean jni_ClearCurrentHistoricalMoment(long nHandle);


}
