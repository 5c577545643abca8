/*
 * Declares static native entry points named for linear referencing operations: building and
 * calibrating routes, generating event tables and spatial data, dissolving and overlaying route
 * events, rebuilding spatial data and creating mark points. Datasets and datasources are passed as
 * long native handles, enum-like options as raw ints, and most calls take a boolean
 * hasStepListener flag. The class is package-private, and its private constructor prevents
 * instances.
 */
package com.torrerio.analyst.spatialanalyst;

class LinearReferencingNative {
    // ///////////////////////////////////////////////////
    // 构造函数声明部分
    // ///////////////////////////////////////////////////
    private LinearReferencingNative() {
    }

    // ///////////////////////////////////////////////////
    // native 函数声明部分
    public static native long jni_New();

    /**
     * The route-building calls share the trailing measureOffset, scale and isIgnoreLineGap
     * arguments and differ in their extra inputs: none here, start and end field names in
     * jni_GenerateRoutesByField, and a point dataset in jni_GenerateRoutesByPoint.
     */
    public static native long jni_GenerateRoutesByLength(long inputDatasetHandle, long targetDatasourceHandle, String targetDatasetName,
			double measureOffset, double scale, boolean isIgnoreLineGap, boolean hasStepListener);

    public static native long jni_GenerateRoutesByField(long inputDatasetHandle, long targetDatasourceHandle, String targetDatasetName,
			String measureStartField, String measureEndField, String routeIDField, double measureOffset, double scale,
			boolean isIgnoreLineGap, boolean hasStepListener);

    /**
     * Builds routes whose measures come from matching points in a second record set, within
     * tolerance.
     */
    public static native long jni_GenerateRoutesByPoint(long inputDatasetHandle, String routeIDField, long pointDatasetHandle,
			String pointRouteIDField, String measureField, String errorInfoField, long targetDatasourceHandle, String targetDatasetName,
			double measureOffset, double scale, boolean isIgnoreLineGap, double tolerance, boolean hasStepListener);

    /**
     * routeCalibrateMode is passed to native code as a raw integer enum value.
     */
    public static native long jni_CalibrateRoutes(long sourceDatasetHandle, String lineRouteIDField, long calibratePointDatasetHandle, String calibrateRouteIDField, String calibrateMeasureField,
			long targetDatasourceHandle, String targetDatasetName, double tolerance, int routeCalibrateMode, boolean retainAllRoutes,
			boolean deleteCoincidentError, boolean dealSuperScopeError, boolean dealSuperToleranceError, String errorInfoField,
			boolean isIgnoreLineGap, boolean hasStepListener);

    /**
     * tableType is passed as a raw int alongside all three measure field names, together with a
     * search radius and flags for a distance field and for searching the opposite direction.
     */
    public static native long jni_GenerateEventTable(long routeDatasetHandle, String routeIDField, long eventDatasetHandle, long targetDatasourceHandle,
			String targetDatasetName, int tableType, String outputRouteField, String measureStartField, String measureEndField, String measureField,
			boolean retainFields, double searchRadius, boolean createDistanceField, boolean isSearchOppositeDirection,
			boolean hasStepListener);

    /**
     * retainedFields is passed as a Java string array, and the trailing eventType is a boolean
     * rather than an int.
     */
    public static native long jni_GenerateSpatialData(long sourceLineHandle, long sourceEventHandle, String errorInfoField,
		 long targetDatasourceHandle, String targetDatasetName, String eventRouteIDField, String measureStartField, String measureEndField, String measureField,
		 String routeIDField, String measureOffsetField, String[] retainedFields, boolean hasStepListener, boolean eventType);

    /**
     * The field-name arrays and the int statisticsTypes array go to native code as plain Java
     * arrays, while dissolveType and sourceType are raw int values.
     */
    public static native long jni_DissolveRouteEvents(long eventDatasetHandle, String[] outputFields, long resultDatasourceHandle,
			String resultDatasetName, String[] fields, String[] resultFields, String[] statisticFields, int[] statisticsTypes,
			int dissolveType, double measureOffset, int sourceType, boolean hasStepListener);

    /**
     * Both event datasets are passed as handles, with overlayType, sourceEventType and
     * overlayEventType as raw ints.
     */
    public static native long jni_OverlayRouteEvents(long sourceDatasetHandle, long overlayDatasetHandle, int 	overlayType, long resultDatasourceHandle,
    		String resultDatasetName, String[] sourceFields, String[] overlayFields, 
    		String[] resultFields, double measureOffset, boolean tailTolerance,				
			int sourceEventType, int overlayEventType, boolean cutLeft, boolean hasStepListener);

    public static native long jni_Delete(long lHandle);
    
    /**
     * Unlike the other entry points, it returns a boolean rather than a long.
     */
    public static native boolean jni_RebuildSpatialData(long eventDatasetHandle, String fieldName, boolean hasStepListener);

	/**
	 * It is the only call here without a step-listener flag, and markScale is an int.
	 */
	public static native long jni_CreateMarkPoints(long sourceDatasetHandle, String routeIDField,
			long targetDatasourceHandle, String targetDatasetName, int markScale);

}
