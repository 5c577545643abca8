package com.torrerio.data;

class ReplicaManagerNative {

	private ReplicaManagerNative(){
	}

	public static native void jni_Delete(long handle);

	public static native String[] jni_GetReplicaNames(long handle);

	public static native long jni_GetReplica(long handle, String strName);

	/**
	 * DatasetVector carries the spatial query object's handle of any kind, or 0. IntUGCtype is -1
	 * when there is none.
	 */
	public static native long jni_CreateReplica(long handle, long desDatasource, String replicaName, String descript,
			String[] arrayName, long queryParameter, int spatialQueryMode, long DatasetVector, int IntUGCtype);

}
