/*
 * Declares the JNI entry points for network analysis on a native analyst object. jni_New takes an
 * array of handles and returns the object handle. jni_SetAnalystSettingToUGC passes the network
 * setup, the load methods build models, and the find, update, check and weight-matrix methods run
 * against that handle, most of them together with a parameter object's handle. Most find methods
 * return a long, while the void get methods write into arrays the caller passes in. No Java logic
 * lives here; each member is a direct native binding.
 */
package com.torrerio.analyst.networkanalyst;

class TransportationAnalystNative {

	/**
	 * Private and empty, so this class is never instantiated.
	 */
	private TransportationAnalystNative() {

	}
	public static native long jni_New(long[] handles);

	/**
	 * Takes the object handle plus an array of handles, as jni_New does.
	 */
	public static native void jni_Delete(long handle, long[] handles);

	/**
	 * The arrays are passed as they are, with no length checks in these bindings.
	 */
	public static native void jni_SetAnalystSettingToUGC(long nativeObj, long networkDatasetHandle,
			long turnDatasetHandle, String[] fieldNames, String[] weightNames,
			String[] ftWeightFields, String[] tfWeightFields, String[] turnWeightFields,
			int[] barrierNodes, int[] barrierEdges, String[] ftSingleWayRuleValues,
			String[] tfSingleWayRuleValues, String[] prohibitedWayRuleValues, String[] twoWayRuleValues, double tolerance,String edgeFilter, boolean useBasicLoad);

	public static native boolean jni_LoadModel(long nativeObj);

	/**
	 * The turn model has its own load and unload calls, separate from jni_LoadModel.
	 */
	public static native boolean jni_LoadTurnModel(long nativeObj);

	public static native void jni_UnLoadTurnModel(long nativeObj);

	public static native long jni_FindPath(long handle, long parameterNativeObj, boolean hasLeastEdgeCount);

	public static native long jni_FindTSPPath(long handle, long parameterNativeObj, boolean isEndNodeAssigned);

	/**
	 * Locates the event by ID, while jni_FindClosestFacility2 takes the event as X and Y
	 * coordinates instead; the other arguments are the same.
	 */
	public static native long jni_FindClosestFacility(long handle, long parameterNativeObj, int eventID,
			int facilityCount, boolean isFromEvent, double maxWeight);

	public static native long jni_FindClosestFacility2(long handle, long parameterNativeObj, double eventX,
			double eventY, int facilityCount, boolean isFromEvent, double maxWeight);

	/**
	 * Takes several weights in one array, plus two flags for direction and mutual exclusion of
	 * centers.
	 */
	public static native long jni_FindServiceArea(long handle, long parameterNativeObj, double[] weights,
			boolean isFromCenter, boolean isCenterMutuallyExclusive);

	/**
	 * Identifies the edge by its ID together with its from and to nodes and the weight name.
	 */
	public static native double jni_UpdateEdgeWeight(long handle, int edgeID, int fromNode, int toNode,
			String weightName, double weight);

	/**
	 * Identifies a turn by from-edge, node and to-edge IDs.
	 */
	public static native double jni_UpdateTurnWeightField(long handle, int fromEdgeID, int nodeID, int toEdgeID,
			String turnWeightField, double weight);

	/**
	 * Fills the matrix array the caller passes in; the return value reports success only.
	 */
	public static native boolean jni_GetWeightMatrixArray(long handle, long parameterNativeObj, double[] matrix);

	/**
	 * The center arrays are passed side by side, with demand read from the named node and edge
	 * fields.
	 */
	public static native long jni_Allocation(long handle, long parameterNativeObj, int[] centerTypes,
			int[] centerIDs, double[] centerResources, double[] centerWeights, String nodeDemandField, String edgeDemandField);

	public static native long jni_findLocation(long handle, long parameterNativeObj, int[] centerTypes,
			int[] centerIDs, double[] centerResources, double[] centerWeights, String weightName);

	public static native boolean jni_LoadObject(long handle, long[] callback);

	/**
	 * Centers are given as node IDs here and as parallel X and Y arrays in jni_findMTSPPath1.
	 */
	public static native long jni_findMTSPPath(long handle, long parameterNativeObj, int[] centerNodes, boolean hasLeastTotalCost);

	public static native long jni_findMTSPPath1(long handle, long parameterNativeObj, double[] centerXs, double[] centerYs,
			boolean hasLeastTotalCost);

	/**
	 * Returns the whole matrix as a two-dimensional array, unlike jni_GetWeightMatrixArray, which
	 * fills a flat array.
	 */
	public static native double[][] jni_ComputeWeightMatrix(long handle, long parameterNativeObj);

	/**
	 * jni_Check and jni_CheckNew share the same signature, naming the edge, node and turn ID
	 * fields.
	 */
	public static native int[] jni_Check(long handle, String edgeIDField, String fNodeIDField,
			String tNodeIDField, String nodeIDField, String turnFEdgeIDField, String turnTEdgeIDField,
			String turnNodeIDField);

	public static native int[] jni_CheckNew(long handle, String edgeIDField, String fNodeIDField,
			String tNodeIDField, String nodeIDField, String turnFEdgeIDField, String turnTEdgeIDField,
			String turnNodeIDField);

	public static native boolean jni_SaveModelToFile(long handle, String filePath);

	public static native boolean jni_LoadModelFromFile(long handle, String filePath, long networkDatasetHandle);

	/**
	 * The void get methods fill caller arrays, and native code cannot resize a Java array, so the
	 * caller must size each one beforehand.
	 */
	public static native void jni_GetWeightInfo(long handle, String[] weightNames, String[] ftWeightFields, String[] tfWeightFields);

	public static native void jni_GetBarrierNodeID(long handle, int[] barrierNodeIDs);

	public static native void jni_GetBarrierEdgeID(long handle, int[] barrierEdgeIDs);

	public static native void jni_GetTurnWeightField(long handle, String[] turnWeightFieldName);

	public static native void jni_GetRuleInfo(long handle, String[] ftSingleWayRuleValues, String[] tfSingleWayRuleValues, String[] prohibitedWayRuleValues,
			String[] twoWayRuleValues);

	/**
	 * The tolerance comes back through a double array because a plain double parameter cannot
	 * carry a value out to Java.
	 */
	public static native void jni_GetAnalystFromUGC(long handle, String[] strings, int[] counts,
			double[] tolerance);

	public static native int jni_GetFileType(long handle, String filePath);

	public static native long jni_findMTSPPathEx(long handle, long parameterNativeObj, double barrierX, double barrierY,
			int[] centerNodes, double searchRadius, int resultNodeCount, boolean hasLeastTotalCost, boolean saveRoute);

	/**
	 * Vehicles, centers and demands are passed as arrays of handles, and the four ints select
	 * analysis options.
	 */
	public static native long jni_findVRPPath(long handle, long parameterNativeObj, long[] vehicleHandles,
			long[] centerHandles, long[] demandHandles, int analystType, int vrpDirectionType, int stopType,
			int vehicleType);

	/**
	 * Returns an int array directly instead of the long that most find methods return.
	 */
	public static native int[] jni_FindCriticalElement(long handle, long parameterNativeObj, boolean isNode);

	public static native long jni_FindAStarPath(long handle, long parameterNativeObj);

	/**
	 * The bounds are given as the left-bottom and right-top corner coordinates.
	 */
	public static native boolean jni_LoadModelByBounds(long handle, double leftBottx, double leftBotty,
			double rightTopx, double rightTopy);

	/**
	 * The building points are passed as an array of handles.
	 */
	public static native long jni_FindGroup(long handle, long parameterNativeObj, long[] buildingPoints, double maxCost,
			double maxLoad, boolean isAlongRoad, int mode);
	
	/**
	 * The relation arrays are indexed together, one entry per relation.
	 */
	public static native boolean jni_SetEnvAndRelation(long handle, long[] networkDatasetHandles, String[] networkDatasetsNames, int[] startIndexs, int[] endIndexs, double[] costs, int[] relationTypes, double[] startXs, double[] startYs, double[] endXs, double[] endYs);
	
	public static native boolean jni_LoadMultiModel(long handle);
	
	/**
	 * The points are given as separate X and Y arrays, alongside an array of network node indexes.
	 */
	public static native long jni_FindPathByMultiNetwork(long handle, long parameterNativeObj, double[] pointXs, double[] pointYs, int[] networkNodeIndexs);
}
