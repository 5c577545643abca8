package com.torrerio.analyst.spatialanalyst;

/**
 * JNI bindings for linear referencing. Long parameters are native handles, and a returned long is
 * a handle to the result, with 0 expected when nothing is produced.
 */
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
     * Builds routes measured along line length from the records in the record set, storing results
     * in the datasource.
     */
    public static native long jni_GenerateRoutesByLength(long lDatasource, long lRecordset, String routeID,
			double measureStart, double measureEnd, boolean measureUint, boolean reguinterval);

    public static native long jni_GenerateRoutesByField(long lDatasource, long lRecordset, String routeID,
			String measureStart, String measureEnd, String measureUint, double resolotion, double measureScale,
			boolean reguinterval, boolean inMetre);

    /**
     * Builds routes whose measures come from matching points in a second record set, within
     * errorRange.
     */
    public static native long jni_GenerateRoutesByPoint(long lDatasource, String name, long lRecordset,
			String routeID, String measure, String measureSegment, long lPointRecordset, String pointID,
			double errorRange, double measureBase, boolean measureUint, double measureInterval, boolean outputOnlyMatchRoute);

    /**
     * referMode is passed to native code as a raw integer enum value.
     */
    public static native long jni_CalibrateRoutes(long lDatasource, String name, long lRecordset, String routeID, String measure,
			long lPointRecordset, String pointID, double errorRange, int referMode, boolean overrideError,
			boolean cumulateError, boolean queryMultipleMatch, boolean reverseVector, String backfieldsInfo,
			boolean multipleFillTime, boolean urgeMeasureInterval);

    public static native long jni_GenerateEventTable(long lDatasource, String name, long lEventdateSet, long lRouteRecordSet,
			String routeID, int tableType, String startMeasure, String endMeasure, String offset, String measure,
			boolean bDirection, double errorRange, boolean reserveOriginalField, boolean onlySaveResult,
			boolean outputOnlymatchRoute);

    public static native long jni_GenerateSpatialData(long lSourceDatasource, long lEventDataset, String eventRouteID,
		 long lRouteDataSet, String name, String startMeasure, String endMeasure, String offset, String measure,
		 String eventID, String eventType, String[] reservedFieldNames, boolean isMeasureReshaped, boolean isResultRecorded);

    /**
     * The event arrays are indexed together: entry i of each array describes the same event
     * dataset.
     */
    public static native long jni_DissolveRouteEvents(long lDatasource, String[] lEventdataset, long lRouteDataset,
			String routeID, String[] startMeasue, String[] endMeasure, String[] offset, int[] tableType,
			int dissolveType, double errorRange, int eventReusley, boolean removeReDundant);

    public static native long jni_OverlayRouteEvents(long mlDatasource, long lEventdataset1, int 	lEventdataset2Type, long lRouteDataset,
    		String routeID, String[] startMeasure1, String[] endMeasure1, 
    		String[] operationFields, double errorRange, boolean outputRouteProperty,				
			int overlayType, int eventReusley, boolean aligned, boolean removeRedundant);

    /**
     * Releases the native object behind a handle obtained from jni_New; the handle must not be
     * used afterwards.
     */
    public static native long jni_Delete(long lHandle);
    
    public static native boolean jni_RebuildSpatialData(long lHandle, String name, boolean IsOverride);

	public static native long jni_CreateMarkPoints(long lDatasetHandle, String name,
			long lRouteHandle, String routeID, int typeID);

}
