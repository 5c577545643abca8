package com.torrerio.analyst.spatialanalyst;

/**
 * Native entry points for ConversionAnalyst. Each one returns the native handle of its result, or
 * 0 on failure.
 */
class ConversionAnalystNative {
    private ConversionAnalystNative() {
    }

    /**
     * The last four arguments are the bounds in left, bottom, right, top order.
     */
    public native static long jni_VectorToRaster(long handle, String value, double cell, int cellType, long geo, long dstDatasource, String targetDatasetName, boolean showProgress, int boundsType, double l, double b, double r, double t);
    public native static long jni_RasterToVector(long srchandle, int type, String expre, long specifiedValue, double value, long clipregionhandle, long backvalue, double backvalvue,boolean IsForce, int SmoothMethod, int SmoothDegree, long targethandle, String targetDatasetName, boolean showProgress);
    public native static long jni_ThinRaster(long handle, long thinValue, double value, long dstDatasource, String targetDatasetName, boolean showProgress);
    public native static long jni_ExtractRegion(long dataSetHandle, long geoLineInHandle, long geoLineOutHandle, int lineFatWidth, int boundExpend);
    public native static long jni_RasterBoundaryRegion3D(long dataSetHandle);
    public native static long jni_RasterBoundaryLine3D(long dataSetHandle);
}
