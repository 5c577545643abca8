/*
 * Declares static native entry points named for hydrology work on terrain: quad mesh building,
 * sink filling and detection, flow direction, accumulation and length, basins, pour point
 * snapping, watersheds and stream networks. Datasets and datasources cross the boundary as long
 * handles. Most calls take a target datasource handle and a result name and return one long
 * handle. The bodies live in a native library, so calling any of them before that library is
 * loaded throws UnsatisfiedLinkError.
 */
package com.torrerio.analyst.terrainanalyst;

/** @exclude */
class HydrologyAnalystNative {

    /**
     * Private and empty so the class cannot be instantiated; every member is static.
     */
    private HydrologyAnalystNative() {
    }

    /**
     * Corners go counterclockwise from left-bottom: left-bottom, right-bottom, right-top,
     * left-top. The first argument is the quad mesh region handle. An array of handles comes back.
     */
    public static native long[] jni_BuildQuadMeshRegions(long quadMeshRegionHandle, int nRow, int nCol,
                                                         double dXLeftBottom, double dYLeftBottom,
                                                         double dXRightBottom, double dYRightBottom,
                                                         double dXRightTop, double dYRightTop,
                                                         double dXLeftTop, double dYLeftTop);

    /**
     * Takes the same region handle, row and column counts and four corners as
     * jni_BuildQuadMeshRegions, plus row and column field names, a datasource handle and a dataset
     * name, and returns a single handle instead of an array.
     */
    public static native long jni_BuildQuadMeshDataset(long quadMeshRegionHandle, int nRow, int nCol,
                                                       double dXLeftBottom, double dYLeftBottom,
                                                       double dXRightBottom, double dYRightBottom,
                                                       double dXRightTop, double dYRightTop,
                                                       double dXLeftTop, double dYLeftTop,
                                                       String sRowField, String sColField,
                                                       long DatasourceHandle, String sQuadMeshDatasetName);

    public static native long jni_FillSink(long sourceDatasetHandle, long datasourceHandle,
                                           String resultGridName, long realSinkHandle);

    /**
     * Unlike most calls here, it takes no datasource handle; only a result dataset name goes with
     * the two handles.
     */
    public static native long jni_Sink(long HydrologyAnalyst, long Terrain, String sResultDatasetName);

    //	flowDirectionResult[0]: Flow Direction, flowDirectionResult[1]: Flow Angle
    public static native long[] jni_FlowDirection(long sourceDatasetHandle,
                                                  boolean bDownDrainage, boolean bReturnDegree, long datasourceHandle,
                                                  String sResultFlowDirectionName, String sResultFlowAngleName);

    public static native long jni_FlowAccumulation(long sourceDatasetHandle,
                                                   long weightGridHandle, long datasourceHandle, String resultGridName);


    public static native long jni_FlowLength(long sourceDatasetHandle, long weightGridHandle,
                                             boolean bUpstream, long datasourceHandle, String resultGridName);

    public static native long jni_Basin(long sourceDatasetHandle,
                                        long datasourceHandle, String resultGridName);

    /**
     * areaLimit crosses as an int with no range check at this level.
     */
    public static native long jni_SnapPourPoints(long directionGridHandle, long accumulationDatasetHandle,
                                                 int areaLimit, long datasourceHandle, String resultGridName);


    public static native long jni_WatershedPoint2Ds(long sourceDatasetHandle, double[] xCoord,
                                                    double[] yCoord, long datasourceHandle, String resultGridName);

    /**
     * Takes the same inputs as jni_WatershedPoint2Ds, except that the points arrive as a dataset
     * handle rather than as parallel x and y coordinate arrays.
     */
    public static native long jni_WatershedDatasetGrid(long sourceDatasetHandle,
                                                       long pointsDatasetHandle, long datasourceHandle, String resultGridName);

    /**
     * nOrderType is passed through as an int with no range check at this level.
     */
    public static native long jni_StreamToLine(long streamGridHandle, long directionGridHandle,
                                               long datasourceHandle, String resultDatasetName, int nOrderType);

    public static native long jni_StreamLink(long streamGridHandle, long directionGridHandle,
                                             long datasourceHandle, String resultGridName);

    public static native long jni_StreamOrder(long streamGridHandle, long directionGridHandle,
                                              int nOrderType, long datasourceHandle, String resultGridName);

}
