/*
 * Declares the native entry points behind a transportation network analyst. The private
 * constructor means the class is used only through its static methods. Every method except jni_New
 * takes a long handle as its first argument, and many also take a parameter handle. Several
 * methods with a void or boolean result take arrays named for results, which native code can write
 * into because a Java array's contents can be changed by the callee.
 */
package com.torrerio.analyst.networkanalyst;

class TransportationAnalystNative {
	private TransportationAnalystNative() {
	}

	/**
	 * lnatisError is a long array the native side can write into, as are the matching arguments of
	 * jni_Delete and jni_LoadObject.
	 */
	public static native long jni_New(long[] lnatisError);

	public static native void jni_Delete(long handle, long[] lnatisError);

	/**
	 * Passes all settings in one call, with each group of field names as a String array next to
	 * the parameter and datasource handles.
	 */
	public static native void jni_SetAnalystSettingToUGC(long handle, long parameterHandle, long datasourceHandle,
			String[] strweightField, String[] turnWeightField, String[] ruleNameField, String[] odCostFieldName,
			String[] odResultFieldName, int[] iodCostFieldValue, int[] iodResultFieldValue, String[] barrierNodeField,
			String[] barrierEdgeField, String[] speedField, String[] additionalFields, double dispersionDegree,
			String strdatasetName, boolean isLoadModel);

	public static native boolean jni_LoadModel(long handle);

	public static native boolean jni_LoadTurnModel(long handle);

	public static native void jni_UnLoadTurnModel(long handle);

	public static native long jni_FindPath(long handle, long parameterHandle, boolean isAnalyst);

	// TSP问题
	public static native long jni_FindTSPPath(long handle, long parameterHandle, boolean isAnalyst);

	/**
	 * Takes the event as an index. jni_FindClosestFacility2 takes it as x and y coordinates
	 * instead, with the other arguments unchanged.
	 */
	public static native long jni_FindClosestFacility(long handle, long parameterHandle, int nEventIndex,
			int nEventUpperLimit, boolean isLoadModel, double dAllowedStartWeight);

	public static native long jni_FindClosestFacility2(long handle, long parameterHandle, double eventX, double eventY,
			int nEventUpperLimit, boolean isLoadModel, double dAllowedStartWeight);

	public static native long jni_FindServiceArea(long handle, long parameterHandle, double[] arrWeight,
			boolean isReCreateNetwork, boolean isLoadModel);

	public static native double jni_UpdateEdgeWeight(long handle, int edgeIDX, int fromNodeIDX, int nodeIDX,
			String strWeightName, double dWeightValue);

	public static native double jni_UpdateTurnWeightField(long handle, int fromArcID, int nodeID, int toArcID,
			String strWeightName, double dWeight);

	/**
	 * Fills a flat double array that the caller allocates. jni_ComputeWeightMatrix instead returns
	 * a new two-dimensional array.
	 */
	public static native boolean jni_GetWeightMatrixArray(long handle, long parameterHandle,
			double[] pdWeightMatrixResult);

	public static native long jni_Allocation(long handle, long parameterHandle, int[] nCenterEdgeID,
			int[] startNodeIDs, double[] startN1Weight, double[] startN2Weight, String strCenterWeightField,
			String strResultFeatureDataset);

	// 选址分析
	public static native long jni_findLocation(long handle, long parameterHandle, int[] startNodeIDs, int[] endNodeIDs,
			double[] startN1Weight, double[] endN1Weight, String strResultDatasource);

	public static native boolean jni_LoadObject(long handle, long[] lnatisError);

	// 多TSP问题
	public static native long jni_findMTSPPath(long handle, long parameterHandle, int[] centerIDArray,
			boolean isAnalyst);

	/**
	 * Same as jni_findMTSPPath, but gives the centers as parallel x and y coordinate arrays
	 * instead of IDs.
	 */
	public static native long jni_findMTSPPath1(long handle, long parameterHandle, double[] dblCenterX,
			double[] dblCenterY, boolean isAnalyst);

	public static native double[][] jni_ComputeWeightMatrix(long handle, long parameterHandle);

	// 网络分析查错功能
	public static native int[] jni_Check(long handle, String strNodeDatasetName, String strArcDatasetName,
			String strTurnDatasetName, String strNodeIDFiledName, String strArcIDFiledName,
			String strTurnIDFiledName, String strDatasourcePath);

	/**
	 * Takes the same arguments as jni_Check and likewise returns a flat int array.
	 */
	public static native int[] jni_CheckNew(long handle, String strNodeDatasetName, String strArcDatasetName,
			String strTurnDatasetName, String strNodeIDFiledName, String strArcIDFiledName,
			String strTurnIDFiledName, String strDatasourcePath);

	public static native boolean jni_SaveModelToFile(long handle, String strFileName);

	public static native boolean jni_LoadModelFromFile(long handle, String strFileName, long parameterHandle);

	/**
	 * Returns nothing directly; the three String arrays are where the weight names, their field
	 * names and the speed value come back.
	 */
	public static native void jni_GetWeightInfo(long handle, String[] resultWeightNames,
			String[] resultWeightFieldNames, String[] strResultTureSpped);

	public static native void jni_GetBarrierNodeID(long handle, int[] arrNodes);

	public static native void jni_GetBarrierEdgeID(long handle, int[] arrEdges);

	public static native void jni_GetTurnWeightField(long handle, String[] strTurnWeightFieldName);

	public static native void jni_GetRuleInfo(long handle, String[] arrRuleNames, String[] arrRuleFieldNames,
			String[] arrRuleInfos, String[] resultStrUntranversed);

	public static native void jni_GetAnalystFromUGC(long handle, String[] resultWeightFieldName, int[] arrIntData,
			double[] arrDoubleData);

	public static native int jni_GetFileType(long handle, String filename);

	public static native long jni_findMTSPPathEx(long handle, long parameterHandle, double pntNum, double pvNum,
			int[] arrCenter, double resultRoutesFeatureName, int MaxTourNum, boolean isIncludeLoop,
			boolean iseamRepeat);

	public static native long jni_findVRPPath(long handle, long parameterHandle, long[] resultRoutes,
			long[] resultRoutesVehicleID, long[] resultOrders, int orderID, int orderCount, int vehicleID,
			int vehicleCount);

	// 关键元素分析
	public static native int[] jni_FindCriticalElement(long handle, long parameters, boolean isLoadModel);

	public static native long jni_FindAStarPath(long handle, long parameterHandle);

	/**
	 * The rectangle arguments run left, bottom, right, top.
	 */
	public static native boolean jni_LoadModelByBounds(long handle, double dLeft, double dBottom, double dRight,
			double dTop);

	public static native long jni_FindGroup(long handle, long parameterHandle, long[] resultRoutesVehicleID,
			double maxCost, double maxWeight);
}
