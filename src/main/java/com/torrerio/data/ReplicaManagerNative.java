package com.torrerio.data;

class ReplicaManagerNative {

	private ReplicaManagerNative(){
	}

	public static native void jni_Delete(long handle);

	public static native String[] jni_GetReplicaNames(long handle);

	public static native long jni_GetReplica(long handle, String strName);

	/**
	 * spatialQueryObject carries the spatial query object's handle of any kind, or 0.
	 * internalUGCType is -1 when there is none.
	 */
	public static native long jni_CreateReplica(long handle, long desDatasource, String replicaName, String description,
			String[] datasetVectorNames, long queryParameter, int spatialQueryMode, long spatialQueryObject, int internalUGCType);

}
