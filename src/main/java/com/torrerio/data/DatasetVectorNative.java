/*
 * Static native calls behind a vector dataset. They cover recordset access, queries, field and
 * spatial indexes, statistics and field updates, geometric processing, relations, pyramids,
 * subtypes, relationship rules and attachments. Recordsets, geometries and settings objects cross
 * as long handles, while cursor, statistic and relation kinds cross as ints. Long-running calls
 * take a selfEventHandle of the kind jni_NewSelfEventHandle returns, and jni_DeleteSelfEventHandle
 * takes such a value back.
 */
package com.torrerio.data;

/**
 * JNI entry points of DatasetVector; each takes the native object handle first, where it has one.
 */
class DatasetVectorNative {

	private DatasetVectorNative() {
	}

	public static native int jni_GetCharset(long handle);

	public static native void jni_SetCharset(long handle, int charset);

	public static native long jni_GetChildDataset(long handle);

	public static native long jni_GetParentDataset(long handle);

	public static native boolean jni_GetIsFileCache(long handle);

	public static native void jni_SetFileCache(long handle, boolean value);

	public static native int jni_GetRecordCount(long handle);

	public static native boolean jni_SetRecordCount(long handle, int value);

	public static native long jni_GetFieldInfos(long handle);

	/**
	 * Both this and jni_GetAllRecordsByRecordset take the cursor kind as an int and return a long
	 * handle.
	 */
	public static native long jni_GetEmptyRecordset(long handle, int cursorValue);

	public static native long jni_GetAllRecordsByRecordset(long handle, int cursorValue);

	/**
	 * Three append forms: plain, with a tileName, or with sourceFields and destFields as two
	 * String arrays.
	 */
	public static native boolean jni_Append(long handle, long recordsetHandle);

	public static native boolean jni_Append1(long handle, long recordsetHandle, String tileName);

	public static native boolean jni_Append2(long handle, long recordsetHandle, String[] sourceFields, String[] destFields);

	public static native boolean jni_IsAvailableFieldName(long handle, String name);

	public static native String jni_GetUnoccupiedFieldName(long handle, String defaultName);

	/**
	 * Query1 to Query4 take, in turn: an attribute string; a geometry handle with a buffer
	 * distance; a rectangle given as left, bottom, right, top plus an attribute string; or an int
	 * ID array. All four take the cursor as an int and return a long.
	 */
	public static native long jni_Query1(long handle, String attributeFilter, int cursorValue);

	public static native long jni_Query2(long handle, long geometryHandle, double bufferDistance, String attributeFilter, int cursorValue);

	public static native long jni_Query3(long handle, double left, double bottom, double right, double top, String attributeFilter, int cursorValue);

	public static native long jni_Query4(long handle, int[] checkedID, int cursorValue);

	/**
	 * 64-bit ID forms of jni_Query4 and jni_Query7, taking long[] instead of int[].
	 */
	public static native long jni_QueryBy64IDs(long handle, long[] checkedID, int cursorValue);

	/**
	 * Same as jni_Query4 plus an identifierName string.
	 */
	public static native long jni_Query7(long handle, int[] checkedID, String identifierName, int cursorValue);

	public static native long jni_QueryBy64IDsAndIdFieldName(long handle, long[] checkedID, String identifierName, int cursorValue);

	public static native long jni_Query6(long handle, double left, double bottom, double right, double top, long qParameterHandle);

	/**
	 * Takes a parameter handle, a domain int, an object handle with its int type, and a string
	 * form of the object handle.
	 */
	public static native long jni_Query5(long handle, long parameterHandle, int domainValue, long objectHandle, int objectType, String objectHandleString);

	public static native String[] jni_GetAssociatedRelationshipNames(long handle);

	public static native boolean jni_CreateFieldIndex(long handle, String fieldNames, String indexName);

	public static native int jni_GetSpatialIndexType(long handle);

	public static native boolean jni_GetIsSpatialIndexDirty(long handle);

	public static native boolean jni_IsSpatialIndexTypeSupported(long handle, int spatialIndexType);

	/**
	 * Two build forms: one from a spatial-index settings handle, one from a spatial index type
	 * int.
	 */
	public static native boolean jni_BuildSpatialIndex2(long handle, long spatialIndexInfoHandle);

	public static native boolean jni_BuildSpatialIndex1(long handle, int spatialIndexType);

	public static native boolean jni_ReBuildSpatialIndex(long handle);

	/**
	 * Returns one double for fieldName, with the statistics mode passed as an int.
	 */
	public static native double jni_Statistic(long handle, String fieldName, int statisticsModeValue);

	/**
	 * Three update forms: with a value handle, with an expression string, or with an expression
	 * plus a join items handle. Each of them also takes a filter string.
	 */
	public static native boolean jni_UpdateField1(long handle, String fieldName, long internalVariantHandle, String filter);

	public static native boolean jni_UpdateField2(long handle, String fieldName, String expression, String filter);

	public static native boolean jni_UpdateField3(long handle, String fieldName, String expression, String filter, long joinItemsHandle);

	/**
	 * Returns void, so the caller-supplied double[] xy is the only Java-side output, as with
	 * DatasetNative.jni_GetBounds.
	 */
	public static native void jni_ComputeBounds(long handle, double[] xy);

	public static native boolean jni_DropFieldIndex(long handle, String indexName);

	public static native boolean jni_DropSpatialIndex(long handle);

	public static native long jni_NewSelfEventHandle(Object self);

	/**
	 * Takes a recordset handle, spatial relation and attribute statistics kinds as ints, and
	 * source and target field arrays. It also takes a border flag, field name and separator
	 * strings, a progress flag and the event handle, and returns success as a boolean.
	 */
	public static native boolean jni_UpdateFields2(long handle, long recordsetHandle, int spatialRelationType, int attributeStatisticsType, String[] sourceFields, String[] targetFields, boolean isBorderInside, String statisticsInfoFieldName, String concatSeparator, boolean showProgress, long selfEventHandle);

	/**
	 * Three forms return IDs as int[]: the first two take one source object handle, the third an
	 * array of geometry handles. Each also takes an int value, border and progress flags and the
	 * event handle.
	 */
	public static native int[] jni_GetIDsByGeoRelation1(long handle, long sourceObjectHandle, int value, boolean isBorderInside, boolean isShowProgress, long selfEventHandle);

	public static native int[] jni_GetIDsByGeoRelation2(long handle, long sourceObjectHandle, int value, boolean isBorderInside, boolean isShowProgress, long selfEventHandle);

	public static native int[] jni_GetIDsByGeoRelation3(long handle, long[] geometryHandles, int value, boolean isBorderInside, boolean isShowProgress, long selfEventHandle);

	public static native boolean jni_Resample1(long handle, long resampleInformationHandle, boolean isShowProgress, boolean isSaveSmallGeometry, long selfEventHandle);

	public static native boolean jni_Smooth(long handle, int streamLineSmooth, boolean isShowProgress, long selfEventHandle);

	/**
	 * Same as jni_Smooth plus an isSaveTopology flag.
	 */
	public static native boolean jni_Smooth2(long handle, int streamLineSmooth, boolean isSaveTopology, boolean isShowProgress, long selfEventHandle);

	public static native boolean jni_AppendFields1(long handle, long sourceDatasetHandle, String linkField, String joinField, String[] sourceFields, String[] destFields);

	public static native boolean jni_AppendFields2(long handle, long sourceDatasetHandle, String linkField, String joinField, String[] sourceFields);

	public static native void jni_DeleteSelfEventHandle(long selfEventHandle);

	public static native String jni_GetFieldIndexes(long handle);

	public static native boolean jni_Truncate(long handle);

	public static native String jni_GetFieldNameBySign(long handle, int fieldSign);

	/**
	 * jni_GetChildDatasets returns void and takes a long[] datasets, so that array is its only
	 * output; this count is the int available for sizing it.
	 */
	public static native int jni_GetChildDatasetsCount(long handle);

	public static native void jni_GetChildDatasets(long handle, long[] datasets);

	public static native double jni_GetMaxZ(long handle);

	public static native double jni_GetMinZ(long handle);

	public static native boolean jni_ComputeAreaLength(long handle);

	public static native boolean jni_AddRelationDataset(long handle, String datasetName, String fieldName);

	public static native boolean jni_DeleteRelationDataset(long handle, String datasetName, String fieldName);

	/**
	 * Returns an array of long handles. The two getters below each read a string from one such
	 * handle, and jni_RelRelationDatasets takes a long[] back.
	 */
	public static native long[] jni_GetRelationDatasets(long handle);

	public static native String jni_GetRelationDatasetDtName(long relationDatasetHandle);

	public static native String jni_GetRelationDatasetFdName(long relationDatasetHandle);

	public static native void jni_RelRelationDatasets(long[] indexs);

	public static native boolean jni_CreateGridCodeFiled(long handle);

	public static native boolean jni_IsCreateGridCodeFiled(long handle);

	public static native boolean jni_DropGridCodeFiled(long handle);

	/**
	 * Returns an int; DatasetIDType maps UGC value 0 to INT32 and 1 to INT64.
	 */
	public static native int jni_GetDatasetIDType(long handle);

	public static native boolean jni_RegisterVersion(long handle);

	public static native boolean jni_UnRegisterVersion(long handle);

	/**
	 * Takes zooms, tolerances and preserveCollapseds as separate arrays, plus field name arrays
	 * and a filter string. jni_DropVectorPyramid and jni_HasPyramid take a filter string as well.
	 */
	public static native boolean jni_BuildVectorPyramid(long handle, int[] zooms, double[] tolerances, boolean[] preserveCollapseds, String[] pyramidFieldNames, String filterString, String[] objectCompressFields);

	public static native boolean jni_DropVectorPyramid(long handle, String filterString);

	public static native boolean jni_HasPyramid(long handle, String filterString);

	public static native boolean jni_CopyFieldsToPyramid(long handle, String[] strFields);

	public static native boolean jni_GetIsSQLQuery(long handle);

	public static native void jni_SetIDFieldName(long handle, String fieldName);

	public static native void jni_SetGeoFieldName(long handle, String strGeoName);

	public static native String jni_GetIDFieldName(long handle);

	public static native String[] jni_GetGeoFieldName(long handle);

	public static native boolean jni_IsAssociatedWithRelationship(long handle);

	public static native long jni_GetRelationshipSetting(long handle);

	public static native long jni_GetAssociatedRelationshipSetting(long handle, String strRelationshipName);

	public static native boolean jni_SetSubtypesFieldName(long handle, String fieldname);

	public static native boolean jni_SetSubtypes(long handle, long subtypesHandle);

	public static native long jni_GetSubtypes(long handle);

	public static native boolean jni_SetRelationshipRules(long handle, long relationshipRulesHandle);

	public static native long jni_GetRelationshipRules(long handle);

	public static native void jni_SetRenameDuplicateMaterials(long handle, boolean rename);

	public static native boolean jni_GetRenameDuplicateMaterials(long handle);

	public static native boolean jni_RegisterAttachment(long handle);

	public static native boolean jni_UnRegisterAttachment(long handle);

	public static native boolean jni_HasAttachment(long handle);

	public static native boolean jni_AddAttachments(long handle, long matchDatasetHandle);

	public static native boolean jni_RemoveAttachments(long handle, long matchDatasetHandle);

	/**
	 * Unlike jni_Append, returns void, so no success flag comes back.
	 */
	public static native void jni_AppendWithSmID(long handle, long recordsetHandle);

}
