/*
 * Declares the native entry points used by ConversionAnalyst; each takes object handles and plain
 * values and returns a handle to a new native dataset or geometry, and callers treat 0 as failure.
 */
package com.torrerio.analyst.spatialanalyst;

class ConversionAnalystNative {
    private ConversionAnalystNative() {
    }

    public native static long jni_VectorToRaster(long sourceDatasetHandle, String valueFieldName, double cellSize, int pixelFormat, long validRegionHandle, long targetDatasourceHandle, String targetDatasetName, boolean showProgress, int boundsType, double left, double bottom, double right, double top);
    /**
     * IsForce receives ConversionAnalyst's isThinRaster value, so callers must keep this
     * positional order exactly.
     */
    public native static long jni_RasterToVector(long sourceDatasetHandle, int targetDatasetType, String valueFieldName, long specifiedValue, double specifiedValueTolerance, long validRegionHandle, long backOrNoValue, double backOrNoValueTolerance,boolean IsForce, int smoothMethod, int smoothDegree, long targetDatasourceHandle, String targetDatasetName, boolean showProgress);
    public native static long jni_ThinRaster(long sourceDatasetHandle, long thinValue, double tolerance, long targetDatasourceHandle, String targetDatasetName, boolean showProgress);
    public native static long jni_ExtractRegion(long dataSetHandle, long geoLineInHandle, long geoLineOutHandle, int lineFatWidth, int boundExpend);
    public native static long jni_RasterBoundaryRegion3D(long dataSetHandle);
    public native static long jni_RasterBoundaryLine3D(long dataSetHandle);
}
