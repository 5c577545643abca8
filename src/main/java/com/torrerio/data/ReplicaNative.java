/*
 * Declares the native functions behind Replica, each taking the replica handle first. The
 * synchronize functions return either a boolean result or a version handle that is 0 on failure.
 */
package com.torrerio.data;

class ReplicaNative {

	private ReplicaNative(){

	};

	/**
	 * Frees the Java-side native replica object, while jni_DeleteReplica removes the replica
	 * itself.
	 */
	public static native void jni_Delete(long handle);

	public static native boolean jni_DeleteReplica(long handle);

	public static native boolean jni_SynchronizeToDefault(long handle);

	public static native boolean jni_SynchronizeToDefault2(long handle, long desDatasource);

	public static native long jni_SynchronizeToVersion(long handle);

	public static native long jni_SynchronizeToVersion3(long handle, String strVersionName);

	public static native long jni_SynchronizeToVersion2(long handle, long desDatasource);

	public static native long jni_SynchronizeToVersion4(long handle, long desDatasource, String strVersionName);

	public static native String jni_GetName(long handle);

	public static native String jni_GetGolbalID(long handle);

	public static native String jni_GetChildReplicaPath(long handle);

	public static native String jni_GetDescription(long handle);

	public static native int jni_GetReplicaType(long handle);

	public static native int jni_GetChildReplicaEngineType(long handle);

	public static native String[] jni_GetDatasetVectorNames(long handle);

	/**
	 * Returns the time as text. Replica treats an empty string as no time and parses anything else
	 * with the year-month-day hours:minutes:seconds pattern.
	 */
	public static native String jni_GetCreateTime(long handle);

	public static native String jni_GetModifyTime(long handle);

}
