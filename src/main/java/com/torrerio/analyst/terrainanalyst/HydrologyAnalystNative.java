package com.torrerio.analyst.terrainanalyst;

/** @exclude */
class HydrologyAnalystNative {

    /**
     * Only static native entry points live here, so the class is never instantiated.
     */
    private HydrologyAnalystNative() {
    }

    /**
     * Corners go counterclockwise from left-bottom: left-bottom, right-bottom, right-top,
     * left-top. The first argument is the native analyst handle. An array of handles comes back.
     */
    public static native long[] jni_BuildQuadMeshRegions(long HydrologyAnalyst, int nRow, int nCol,
                                                         double dXLeftBottom, double dYLeftBottom,
                                                         double dXRightBottom, double dYRightBottom,
                                                         double dXRightTop, double dYRightTop,
                                                         double dXLeftTop, double dYLeftTop);

    /**
     * Corners follow the same order as in jni_BuildQuadMeshRegions. Row and column field names and
     * the target datasource handle are added, and one handle is returned.
     */
    public static native long jni_BuildQuadMeshDataset(long HydrologyAnalyst, int nRow, int nCol,
                                                       double dXLeftBottom, double dYLeftBottom,
                                                       double dXRightBottom, double dYRightBottom,
                                                       double dXRightTop, double dYRightTop,
                                                       double dXLeftTop, double dYLeftTop,
                                                       String sRowField, String sColField,
                                                       long DatasourceHandle, String sQuadMeshDatasetName);

    public static native long jni_FillSink(long HydrologyAnalyst, long Terrain,
                                           String sResultDatasetName, long DatasourceHandle);

    public static native long jni_Sink(long HydrologyAnalyst, long Terrain, String sResultDatasetName);

    //	flowDirectionResult[0]: Flow Direction, flowDirectionResult[1]: Flow Angle
    public static native long[] jni_FlowDirection(long HydrologyAnalyst,
                                                  boolean bDownDrainage, boolean bReturnDegree, long Terrain,
                                                  String sResultFlowDirectionName, String sResultFlowAngleName);

    public static native long jni_FlowAccumulation(long HydrologyAnalyst,
                                                   long FlowDirection, long BoundaryData, String sResultFlowResultName);


    public static native long jni_FlowLength(long HydrologyAnalyst, long FlowDirection,
                                             boolean bUpstream, long Terrain, String sResultFlowLengthName);

    public static native long jni_Basin(long HydrologyAnalyst,
                                        long FlowDirection, String sResultDatasetName);

    public static native long jni_SnapPourPoints(long HydrologyAnalyst, long FlowAccumulation,
                                                 int nRadius, long DatasourceHandle, String sSnapPoints);


    /**
     * Pour points are passed as separate x and y coordinate arrays rather than as point objects.
     */
    public static native long jni_WatershedPoint2Ds(long HydrologyAnalyst, double[] xCoord,
                                                    double[] yCoord, long FlowDirection, String sResultDatasetName);

    public static native long jni_WatershedDatasetGrid(long HydrologyAnalyst,
                                                       long FlowDirectionDatasetGrid, long PourPointData, String sResultDatasetName);

    /**
     * nThreshold is passed through as an int with no range check at this level.
     */
    public static native long jni_StreamToLine(long HydrologyAnalyst, long FlowAccumulation,
                                               long FlowDirectData, String sStreamLineDatasetName, int nThreshold);

    public static native long jni_StreamLink(long HydrologyAnalyst, long FlowAccumulation,
                                             long FlowDirectData, String sStreamLinkName);

    /**
     * nOrderType takes an int code. StreamOrderType defines 1 for Strahler and 2 for Shreve.
     */
    public static native long jni_StreamOrder(long HydrologyAnalyst, long FlowAccumulation,
                                              int nOrderType, long FlowDirectData, String sStreamOrderName);

}
