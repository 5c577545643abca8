/*
 * Static native calls behind a dataset group that sits in a tree. Parent and child groups are
 * reached through handles, counts and indexes, and the datasets inside a group by int index or by
 * name. The create calls take the group handle plus an info, settings or coordinate-system handle,
 * or names and paths, and return the new dataset's handle as a long.
 */
package com.torrerio.data;

/**
 * JNI entry points of DatasetGroup; each takes the native object handle first, where it has one.
 */
class DatasetGroupNative {

	private DatasetGroupNative() {
	}

	/**
	 * Converts the group handle into a raw pointer handle, as DatasetNative does for datasets.
	 */
	public static native long jni_GetRawPointerHandle(long handle);

	public static native long jni_GetParentGroup(long handle);

	public static native boolean jni_SetParentGroup(long handle, long parentHandle);

	public static native String jni_GetName(long handle);

	public static native void jni_SetName(long handle, String name);

	public static native boolean jni_ReName(long handle, String groupName);

	public static native long jni_GetDataset(long handle, int index);

	public static native long jni_GetDatasetByName(long handle, String datasetName);

	public static native String[] jni_GetDatasetNames(long handle);

	public static native int jni_GetID(long handle);

	public static native int jni_GetDatasetCount(long handle);

	/**
	 * Returns an int, not a boolean like jni_RemoveDataset.
	 */
	public static native int jni_AddDataset(long handle, long datasetHandle);

	public static native boolean jni_RemoveDataset(long handle, String datasetName);

	public static native int jni_IndexOfDataset(long handle, String tableName);

	public static native long jni_CreateDatasetVector(long handle, long datasetInfoHandle);

	public static native long jni_CreateDatasetRaster(long handle, long datasetInfoHandle, boolean multiBand);

	public static native long jni_CreateDatasetRelationship(long handle, long datasetInfoHandle, long relationshipSettingHandle);

	public static native long jni_CreateDatasetTopology(long handle, String name);

	public static native long jni_CreateDatasetMosaic(long handle, String datasetName, long prjCoordSysHandle, String satelliteType, String extraFieldFilePath);

	public static native long jni_CreateDatasetLas(long handle, String datasetName, long prjCoordSysHandle);

	public static native String[] jni_RefreshDatasets(long handle, int[] iArrCounts);

	public static native boolean jni_MoveDataset(long handle, long desDatasetGroupHandle, long dtHandle);

	public static native String jni_GetUnoccupiedGroupName(long handle, String datasetGroupName);

	public static native boolean jni_IsAvailableGroupName(long handle, String groupName);

	public static native void jni_Delete(long handle);

	public static native void jni_DeleteSelfEventHandle(long selfEventHandle);

	public static native String jni_GetExtInfo(long handle);

	public static native long jni_NewSelfEventHandle(Object self);

	/**
	 * Unlike most entries here, the first argument is a datasource handle. The group handle comes
	 * second, then the destination handle, the new name and an event handle of the kind
	 * jni_NewSelfEventHandle returns.
	 */
	public static native long jni_CopyDatasetGroup(long datasourceHandle, long handle, long descHandle, String newName, long selfEventHandle);

	public static native void jni_SetExtInfo(long handle, String info);

	/**
	 * Takes the parent group handle and a child index, and returns the child's handle.
	 */
	public static native long jni_GetChildHanlde(long parentHandle, int index);

	public static native int jni_GetChildCount(long handle);

	public static native int jni_IndexOfChildGroup(long handle, String name);

	/**
	 * Returns the new child group's handle as a long.
	 */
	public static native long jni_CreateGroup(long handle, String name);

	public static native boolean jni_DeleteChildGroup(long handle, String name);

}
