package com.torrerio.analyst.networkanalyst;

/**
 * Native bindings for transportation network analysis; handle arguments must be live native
 * objects created by jni_New.
 */
class TransportationAnalystNative {

	private TransportationAnalystNative() {

	}
	/**
	 * The long array receives a second native handle, which the same array must pass back to
	 * jni_Delete.
	 */
	public static native long jni_New(long[] handle);

	public static native void jni_Delete(long handle, long[] nativeObj);

	/**
	 * The parallel field-name and field-type arrays are passed as they are, with no length checks
	 * in these bindings.
	 */
	public static native void jni_SetAnalystSettingToUGC(long nativeObj, long userDatasource,
			long _transportationAnalystSetting, String[] cNodeFieldNames, String[] cArcFieldNames,
			String[] cTurnFieldNames, String[] cNodeIDFieldNames, String[] cArcIDFieldNames,
			int[] _pathGuideEdgeTagFieldTypes, int[] turnPathFieldTypes, String[] barrierNodesKey,
			String[] barrierEdgesKey, String[] costFieldNames, String[] barrierStops, double presicion,String DatasetName, boolean isUseTurnDataset);

	public static native boolean jni_LoadModel(long nativeObj);

	public static native boolean jni_LoadTurnModel(long nativeObj);

	public static native void jni_UnLoadTurnModel(long nativeObj);

	/**
	 * The returned long is a native result handle; zero is the value to test for no result.
	 */
	public static native long jni_FindPath(long handle, long paramterNativeObj, boolean isAnalyseById);

	public static native long jni_FindTSPPath(long handle, long paramterNativeObj, boolean isAnalyzeById);

	public static native long jni_FindClosestFacility(long handle, long paramterNativeObj, int centerNodeID,
			int underlyingDistanceUnit, boolean isAnalyseById, double speed);

	public static native long jni_FindClosestFacility2(long handle, long paramterNativeObj, double centerX,
			double centerY, int underlyingDistanceUnit, boolean isAnalyseById, double speed);

	public static native long jni_FindServiceArea(long handle, long parameterNativeObj, double[] centerPoints,
			boolean isFromCenter, boolean isAnalyseById);

	/**
	 * Coordinates are passed as a string in webMercators rather than as numbers.
	 */
	public static native double jni_UpdateEdgeWeight(long handle, int edgeID, int fromNode, int toNode,
			String webMercators, double values);

	public static native double jni_UpdateTurnWeightField(long handle, int fromEdgeID, int nodeID, int toEdgeID,
			String wheMercators, double values);

	/**
	 * Fills the X array the caller passes in; the return value reports success only.
	 */
	public static native boolean jni_GetWeightMatrixArray(long handle, long parameterNativeObj, double[] X);

	public static native long jni_Allocation(long handle, long parameterNativeObj, int[] FacilityCenters,
			int[] FacilityID, double[] DemandCenters, double[] DemandID, String FacilityKey, String DemandKey);

	public static native long jni_findLocation(long handle, long parameterNativeObj, int[] PathGuideID,
			int[] PathGuideValue, double[] X, double[] Y, String webMercators);

	/**
	 * The callback argument is an array of native handles.
	 */
	public static native boolean jni_LoadObject(long handle, long[] callback);

	public static native long jni_findMTSPPath(long handle, long parameterNativeObj, int[] i, boolean isAnalyseById);

	public static native long jni_findMTSPPath1(long handle, long parameterNativeObj, double[] x, double[] y,
			boolean isAnalyseById);

	/**
	 * Returns the matrix directly, unlike jni_GetWeightMatrixArray, which fills an array the
	 * caller passes in.
	 */
	public static native double[][] jni_ComputeWeightMatrix(long handle, long parameterNativeObj);

	/**
	 * Returns check results as a flat int array; the field names are passed as single strings, not
	 * arrays.
	 */
	public static native int[] jni_Check(long handle, String nodeFieldNames, String edgeFieldNames,
			String turnFieldNames, String nodeIDFieldNames, String edgeIDFieldNames, String turnNodeIDFieldNames,
			String webMercators);

	public static native int[] jni_CheckNew(long handle, String nodeFieldNames, String edgeFieldNames,
			String turnFieldNames, String nodeIDFieldNames, String edgeIDFieldNames, String turnNodeIDFieldNames,
			String webMercators);

	public static native boolean jni_SaveModelToFile(long handle, String filePath);

	public static native boolean jni_LoadModelFromFile(long handle, String filePath, long nParameter);

	/**
	 * These getters write into caller-provided arrays, which must be allocated by the caller
	 * beforehand.
	 */
	public static native void jni_GetWeightInfo(long handle, String[] nodeCost, String[] arcCost, String[] turnCost);

	public static native void jni_GetBarrierNodeID(long handle, int[] barrierNodeIDs);

	public static native void jni_GetBarrierEdgeID(long handle, int[] barrierEdgeIDs);

	public static native void jni_GetTurnWeightField(long handle, String[] turnWeightFieldName);

	public static native void jni_GetRuleInfo(long handle, String[] heightRule, String[] lengthRule, String[] mainMap,
			String[] turnRule);

	public static native void jni_GetAnalystFromUGC(long handle, String[] costField, int[] pathGuideItemID,
			double[] resultTolerance);

	public static native int jni_GetFileType(long handle, String filePath);

	public static native long jni_findMTSPPathEx(long handle, long parameterNativeObj, double centerX, double centerY,
			int[] centerNodeID, double fixedWeight, int direction, boolean pathType, boolean isAnalyseById);

	public static native long jni_findVRPPath(long handle, long parameterNativeObj, long[] xDepotIDs,
			long[] xCustomerIDs, long[] xVehicleIDs, int resultSetting, int evaluateType, int fixedCarID,
			int carnumFieldName);

	public static native int[] jni_FindCriticalElement(long handle, long parameterNativeObj, boolean isAnalyzeById);

	public static native long jni_FindAStarPath(long handle, long parameterNativeObj);

	/**
	 * Loads only the network inside the rectangle given by its lower-left and upper-right corners.
	 */
	public static native boolean jni_LoadModelByBounds(long handle, double leftBottx, double leftBotty,
			double rightTopx, double rightTopy);

	public static native long jni_FindGroup(long handle, long parameterNativeObj, long[] ResultIDSet, double netGridx,
			double netGridy, boolean isAnalyseById, int numbers);
	
	/**
	 * All the arrays are indexed together, one entry per parameter object.
	 */
	public static native boolean jni_SetEnvAndRelation(long handle, long[] parameterNativeObjs, String[] mainEdgeIDFieldNames, int[] RelationType, int[] MainEdgeID, double[] fossReach, int[] directions, double[] limitHeight, double[] limitWidth, double[] limitLength, double[] limitWeight);
	
	public static native boolean jni_LoadMultiModel(long handle);
	
	/**
	 * The X and Y arrays of the center points are parallel and must be the same length.
	 */
	public static native long jni_FindPathByMultiNetwork(long handle, long parameterSetting, double[] centerPointXs, double[] centerPointYs, int[] startWeights);
}
