/*
 * Static native calls on a single version's handle: reading name, owner, ID, description, access
 * type and timestamps, changing name, access type or description, and reconciling or deleting.
 * Timestamps come back as strings and the access type as an integer.
 */
package com.torrerio.data;

class VersionNative
{
	private VersionNative(){
		
	}
	
	/**
	 * Takes the version's handle, not the manager's.
	 */
	public static native void jni_Delete(long nHandle);
	public static native boolean jni_Post(long nHandle);
	public static native String jni_GetName(long nHandle);
	public static native String jni_GetOwner(long nHandle);
	public static native int jni_GetID(long nHandle);
	public static native String jni_GetDescription(long nHandle);
	public static native int jni_GetAccessType(long nHandle);
	public static native String jni_GetCreatedTime(long nHandle);
	public static native String jni_GetModifiedTime(long nHandle);
	public static native boolean jni_AlterName(long nHandle, String strName);
	public static native boolean jni_AlterAccessType(long nHandle, int eAccessType);
	public static native boolean jni_AlterDescription(long nHandle, String strDescription);
	public static native boolean jni_DeleteVersion(long nHandle);
	public static native long jni_Reconcile(long nHandle);
	public static native long jni_GetVersionChanges(long nHandle);
	public static native long jni_GetVersionDataSource(long nHandle);
	/**
	 * Returns an int; the Java side builds a Duration from it.
	 */
	public static native int jni_GetServerDifferenceTime(long nHandle);

	


	
}
