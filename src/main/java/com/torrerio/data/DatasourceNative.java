/*
 * Declares the static native methods for a datasource. They cover opening, creating, connecting
 * and closing it, connection info, coordinate system and units, SQL, sequences, privileges,
 * locking and transactions. They also cover dataset copying and conversion, vector pyramids and
 * attribute rules. Every method except jni_NewSelfEventHandle takes a long first: for
 * jni_DeleteSelfEventHandle it is a self event handle, and for the rest it is the datasource
 * handle. Returned native objects come back as long handles, such as connection info, coordinate
 * systems, managers, query results and new datasets.
 */
package com.torrerio.data;

/**
 * JNI entry points of the native datasource.
 */
final class DatasourceNative {
	private DatasourceNative() {
	}

	/**
	 * Besides a native connection info handle, such as DatasourceConnectionInfo holds, this takes
	 * caller-supplied arrays of dataset handles and types plus a dataset name. jni_Open and
	 * jni_Create take only the two handles.
	 */
	public static native boolean jni_Open2(long handle, long connectioninfoHandle, long[] datasetHandle, int[] types, String strDtName);

	public static native long jni_GetConnectionInfo(long handle);

	public static native long jni_New(long handle, int engineTypeValue);

	public static native long jni_GetRawPointerHandle(long datasourceHandle);

	public static native long jni_GetPrjCoordSys(long handle);

	/**
	 * This takes the Java Datasource itself. The long it returns is what jni_Refresh and the copy
	 * methods take as selfEventHandle, and what jni_DeleteSelfEventHandle takes.
	 */
	public static native long jni_NewSelfEventHandle(Datasource datasource);

	public static native boolean jni_Open(long handle, long connectioninfoHandle);

	public static native boolean jni_Create(long handle, long connectioninfoHandle);

	public static native void jni_Close(long handle);

	public static native String jni_GetAlias(long handle);

	public static native boolean jni_GetIsConnected(long handle);

	public static native boolean jni_GetIsOpened(long handle);

	public static native boolean jni_GetIsAutoConnected(long handle);

	public static native void jni_SetIsAutoConnected(long handle, boolean value);

	public static native String jni_GetDescription(long handle);

	public static native int jni_ReleaseIdleConn(long handle);

	public static native void jni_SetDescription(long handle, String value);

	public static native boolean jni_GetIsModified(long handle);

	public static native void jni_SetPrjCoordSys(long handle, long valueHandle);

	public static native int jni_GetCoordUnit(long handle);

	public static native void jni_SetCoordUnit(long handle, int unit);

	public static native int jni_GetDistanceUnit(long handle);

	public static native void jni_SetDistanceUnit(long handle, int unit);

	public static native boolean jni_GetIsReadOnly(long handle);

	public static native boolean jni_GetIsSupportUnicode(long handle);

	public static native boolean jni_Connect(long handle);

	public static native long jni_Query(long handle, String sql);

	public static native long jni_QueryDataset(long handle, String sql);

	public static native long jni_GetVersionManager(long handle);

	public static native long jni_GetReplicaManager(long handle);

	public static native boolean jni_SetDatasourcePrivilege(long handle, String roleOrUserName, int privilege);

	public static native int jni_GetDatasourcePrivilege(long handle, String roleOrUserName);

	/**
	 * This returns a whole HashMap with String keys and Integer values. jni_GetDatasourcePrivilege
	 * instead asks about one role or user name and returns a single int.
	 */
	public static native java.util.HashMap<String, Integer> jni_GetDatasourceAllPrivilege(long handle);

	public static native boolean jni_HasPrivilegeGrant(long handle);

	public static native String jni_GetDatasourceCreateUser(long handle);

	public static native long jni_GetDomainManager(long handle);

	public static native boolean jni_ChangePassword(long handle, String newPassword);

	public static native boolean jni_CreateSequence(long handle, String sequenceName);

	/**
	 * This takes explicit start and max values as longs and an increment as an int, while
	 * jni_CreateSequence takes only the name. jni_GetSequenceNextValue returns the next value as a
	 * String.
	 */
	public static native boolean jni_CreateSequence1(long handle, String sequenceName, long startValue, long maxValue, int incrementValue);

	public static native String jni_GetSequenceNextValue(long handle, String sequenceName);

	public static native boolean jni_DeleteSequence(long handle, String sequenceName);

	public static native boolean jni_IsSequenceExist(long handle, String sequenceName);

	public static native boolean jni_ExecuteSQL(long handle, String sql);

	/**
	 * This returns void, so any counts can only come back through the caller's datasetCounts
	 * array. The selfEventHandle comes from jni_NewSelfEventHandle.
	 */
	public static native void jni_Refresh(long handle, int[] datasetCounts, long selfEventHandle);

	public static native boolean jni_Flush(long handle, String datasetname);

	public static native void jni_Delete(long handle);

	public static native void jni_DeleteSelfEventHandle(long selfEventHandle);

	public static native long jni_GetRootGroupHandle(long handle);

	public static native String jni_GetDateLastUpdated(long handle);

	public static native boolean jni_IsFieldIndexNameExist(long handle, String strIndexName, String strTableName);

	public static native int jni_GetLockState(long handle);

	public static native boolean jni_SetLockState(long handle, int value);

	public static native boolean jni_SyncDatasetGroupOldToNew(long handle);

	public static native long jni_GetTransDatasource(long handle);

	/**
	 * jni_BeginTrans takes a flag for auto-commit while running DDL and a long timeout. Commit and
	 * rollback each take a forced flag, and jni_GetTransState reports the state as an int.
	 */
	public static native boolean jni_BeginTrans(long handle, boolean autoCommitWhileDDL, long timeOut);

	public static native boolean jni_CommitTrans(long handle, boolean forced);

	public static native boolean jni_RollbackTrans(long handle, boolean forced);

	public static native int jni_GetTransState(long handle);

	public static native String[] jni_GetDatasetNamesInTrans(long handle);

	public static native void jni_ReleaseDatasetMemory(long handle);

	/**
	 * Attribute rules are addressed by datasource handle plus dataset name, not by a dataset
	 * handle, and come back as an array of handles. The add, update and delete methods use the
	 * same pair, and update and delete also take a rule name.
	 */
	public static native long[] jni_GetAttributeRules(long datasourceHandle, String datasetName);

	/**
	 * There are three copy forms, all taking an encode type int and selfEventHandle last and
	 * returning a long handle. jni_CopyDatasetWithSmID adds a copyVectorPyramid flag, and
	 * jni_CopyDataset2 adds a charset int.
	 */
	public static native long jni_CopyDataset(long handle, long srcDatasetHandle, String desDatasetName, int encodeType, long selfEventHandle);

	public static native long jni_CopyDatasetWithSmID(long handle, long srcDatasetHandle, String desDatasetName, int encodeType, boolean copyVectorPyramid, long selfEventHandle);

	public static native long jni_CopyDataset2(long handle, long srcDatasetHandle, String desDatasetName, int encodeType, int charset, long selfEventHandle);

	/**
	 * Each conversion method takes a source (a dataset handle, or a recordset handle for
	 * jni_RecordsetToDataset) and a name in desDatasetName, and returns a long handle. Field and
	 * label conversions also name the fields to read, and jni_LabelToTextDataset takes a text
	 * style handle.
	 */
	public static native long jni_InnerPointToDataset(long handle, long srcDatasetHandle, String desDatasetName);

	public static native long jni_FieldToPointDataset(long handle, long srcDatasetHandle, String desDatasetName, String fieldX, String fieldY);

	public static native long jni_LabelToTextDataset(long handle, long srcDatasetHandle, String desDatasetName, String textField, long textStyleHandle);

	public static native long jni_RecordsetToDataset(long handle, long recordsetHandle, String desDatasetName);

	/**
	 * The vector pyramid methods take the datasource handle plus the handle of the dataset
	 * concerned.
	 */
	public static native boolean jni_DeleteVectorPyramid(long handle, long datasetHandle);

	public static native boolean jni_HasVectorPyramid(long handle, long datasetHandle);

	public static native long jni_GetVectorPyramidConfigInfo(long handle, long datasetHandle);

	public static native boolean jni_AddAttributeRule(long handle, String datasetName, long ruleInfoHandle);

	public static native boolean jni_UpdateAttributeRule(long handle, String datasetName, String ruleName, long ruleInfoHandle);

	public static native boolean jni_DeleteAttributeRule(long handle, String datasetName, String ruleName);
}
