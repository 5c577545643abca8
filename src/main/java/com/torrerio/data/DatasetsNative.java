/*
 * Declares the static native methods for the collection of datasets in a datasource. They cover
 * counting, lookup by name, index or table name, and creating vector, raster, topology,
 * relationship, LAS and mosaic datasets. They also cover deleting datasets and checking or
 * proposing names. Each dataset found or created comes back as a long handle, while names travel
 * as strings and dataset types as ints.
 */
package com.torrerio.data;

/**
 * JNI entry points of Datasets; each takes the native object handle first, where it has one.
 */
class DatasetsNative {

	private DatasetsNative() {
	}

	/**
	 * This is the one method whose first argument is a datasource handle rather than the
	 * collection handle. It also takes a dataset handle, a folder path, a field name, the name for
	 * the match dataset and a file filter.
	 */
	public static native long jni_GenerateAttachmentMatchTable(long datasourceHandle, long datasetHandle, String folderPath, String fieldName, String matchDatasetName, String fileFilter);

	public static native int jni_GetSize(long handle);

	public static native long jni_GetDatasetByName(long handle, String name);

	public static native long jni_GetDatasetByIndex(long handle, int index);

	public static native long jni_CreateDatasetVector(long handle, long datasetInfoHandle);

	public static native long jni_CreateDatasetVectorWithPrj(long handle, long datasetInfoHandle, long prjHandle);

	public static native long jni_CreateDatasetRaster(long handle, long datasetInfoHandle, boolean multiBand);

	public static native long jni_CreateDatasetTopology(long handle, String name);

	public static native long jni_CreateDatasetRelationship(long handle, long datasetInfoHandle, long relationshipSettingObjHandle);

	public static native long jni_CreateDatasetFromTemplate(long handle, String name, long templateDatasetHandle);

	/**
	 * There are two delete forms. This one deletes by name and reports success, while
	 * jni_DeleteDataset deletes by index and returns a String.
	 */
	public static native boolean jni_DeleteDataset2(long handle, String name);

	public static native String jni_DeleteDataset(long handle, int index);

	public static native void jni_DeleteAll(long handle);

	public static native boolean jni_IsAvailableDatasetName(long handle, String name);

	/**
	 * The "2" variants of the name check and jni_GetUnoccupiedDatasetName2 add an int dataset type
	 * to the name.
	 */
	public static native boolean jni_IsAvailableDatasetName2(long handle, String name, int datasetType);

	public static native String jni_GetUnoccupiedDatasetName(long handle, String name);

	public static native String jni_GetUnoccupiedDatasetName2(long handle, String name, int datasetType);

	public static native boolean jni_Contains(long handle, String name);

	public static native int jni_IndexOf(long handle, String name);

	public static native long jni_GetDatasetByTableName(long handle, String tableName);

	public static native long jni_SetExpTable(long handle, String strName);

	public static native String[] jni_GetDatasetNames(long handle);

	public static native long jni_CreateDatasetLas(long handle, String name, long prjCoordSysHandle);

	/**
	 * There are two mosaic forms. This one takes its extra settings from a file path, while
	 * jni_CreateDatasetMosaic3 takes them as arrays of keys and values.
	 */
	public static native long jni_CreateDatasetMosaic2(long handle, String name, long prjCoordSysHandle, String satelliteType, String extraFieldFilePath);

	public static native long jni_CreateDatasetMosaic3(long handle, String name, long prjCoordSysHandle, String satelliteType, String[] keys, String[] values);

}
