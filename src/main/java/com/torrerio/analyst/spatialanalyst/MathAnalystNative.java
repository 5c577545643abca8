/*
 * Declares static native entry points for grid algebra: an object created with jni_New and
 * released with jni_Delete, a target-bounds setter, four binary operations on pairs of dataset and
 * record-set handles, two conversion calls, and expression execution and XML export. Handles
 * travel as longs, and the private constructor prevents instances.
 */
package com.torrerio.analyst.spatialanalyst;

class MathAnalystNative {
	// ///////////////////////////////////////////////////
	// 构造函数声明部分
	// ///////////////////////////////////////////////////
	private MathAnalystNative() {
	}

	// ///////////////////////////////////////////////////
	// native 函数声明部分
	public static native long jni_New();

	public static native void jni_Delete(long lHandle);

	/**
	 * Bounds arrive as left, bottom, right and top doubles, plus an int nStart, for the object at
	 * lHandle.
	 */
	public static native void jni_SetTargetBounds(long lHandle, int nStart,
			double dLeft, double dBottom, double dRight, double dTop);

	/**
	 * jni_Plus, jni_Mius, jni_Multiply and jni_Divide share one signature: two dataset and
	 * record-set handle pairs, an output datasource handle and name, and an index flag.
	 */
	public static native long jni_Plus(long lDataset1, long lRecordset1, long lDataset2,
			long lRecordset2, long lOutputDatasource, String cszOutputDatasetName, boolean bIsIndexed);

	public static native long jni_Mius(long lDataset1, long lRecordset1, long lDataset2,
			long lRecordset2, long lOutputDatasource, String cszOutputDatasetName, boolean bIsIndexed);

	public static native long jni_Multiply(long lDataset1, long lRecordset1, long lDataset2,
			long lRecordset2, long lOutputDatasource, String cszOutputDatasetName, boolean bIsIndexed);

	public static native long jni_Divide(long lDataset1, long lRecordset1, long lDataset2,
			long lRecordset2, long lOutputDatasource, String cszOutputDatasetName, boolean bIsIndexed);

	/**
	 * jni_Int and jni_Float take no output datasource handle, unlike the four operations above.
	 */
	public static native long jni_Int(long lDataset1, long lRecordset1, long lDataset2,
			long lRecordset2, String cszOutputDatasetName, boolean bIsIndexed);

	public static native long jni_Float(long lDataset1, long lRecordset1, long lDataset2,
			long lRecordset2, String cszOutputDatasetName, boolean bIsIndexed);

	public static native long jni_Execute(long lMathExpressionAnalysisParameterHandle, String csMathExpression,
			long lOutputDatasourceHandle, long lOutputRecordsetHandle, int nReserveFields,
			boolean bIsOutputInReguionUnit, boolean bIsResultSettingValid, long lGridAnalystSettingHandle,
			String cszOutputDatasetName, boolean bIsCreateDetailedField);

	public static native long jni_ExecuteFromXML(long lMathExpressionAnalysisParameterHandle, String csMathExpression,
			long lOutputDatasourceHandle, long lOutputRecordsetHandle, String cszOutputDatasetName, boolean bIsIndexed);

	public static native boolean jni_ToXMLFile(String cszPath, String cszFilePath,
			long lParaHandle, int nComountType, boolean bIsBeautified, boolean bIsResultSettingValid);

}
