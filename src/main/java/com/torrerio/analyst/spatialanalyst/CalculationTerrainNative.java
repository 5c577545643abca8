package com.torrerio.analyst.spatialanalyst;

/**
 * Thin static JNI bridge; the private constructor prevents instances. Long parameters carry native
 * object handles, so callers must pass live handles.
 */
class CalculationTerrainNative {
	private CalculationTerrainNative(){}
	
	//坡度 
	public static native long jni_CalculateSlope(long slopeDataset, int slopeType,
			double zFactor, long returnValue, String result,
			boolean isCoverDatasource);
	
	//坡向
	public static native long jni_CalculateAspect(long aspectDataset,
			long returnValue, String result, boolean isCoverDatasource);

	// 晕渲
	public static native long jni_CalculateHillShade(long hillShadeDataset,
			int analysisType, double azimuth, double altitude, double zFactor,
			long returnValue, String result, boolean isCoverDatasource);

	// 正射影像
	public static native long jni_CalculateOrthoImage(long contourDataset,
			long segmentID, long returnValue, long extendedNumber,
			String result, boolean isCoverDatasource);

	// 正射影像（颜色表）
	public static native long jni_CalculateOrthoImageColorDictionary(
			long contourDataset, long segmentID, int colorLut,
			long returnValue, String result, boolean isCoverDatasource);
	
	//剖面线 
	public static native long[] jni_CalculateProfile(long dataset, long line,
			double pointStep);

	// 表面量算
	public static native double[] jni_FindExtremum(long surfaceDataset,
			long surfaceType, long SearchArea);

	/**
	 * Returns a plain double rather than a handle, so nothing needs disposing afterwards.
	 */
	public static native double jni_ComputeSurfaceDistance(long surfaceDataset,
			long startPoint);

	public static native double jni_ComputeSurfaceArea(long surfaceDataset,
			long region);

	public static native double jni_ComputeSurfaceVolume(long surfaceDataset,
			long surfaceRegion, double baseValue);

	/**
	 * isResample is a boxed Boolean, unlike the primitive flags elsewhere in this class.
	 */
	public static native long jni_Flood(long surfaceDataset, double waterlevel,
			long floodArea, Boolean isResample);

	public static native long jni_CutFill(long defaultSurface,
			long cutfillSurface, long savePath, String dtName,
			double[] calculateParam, boolean isGridSurface);

	public static native long jni_CutFillSelect(long defaultSurface,
			long cutfillSurface, double baseHigh, long volumeRegion, 
			String dtName, double[] calculateParam, boolean isGridSurface);

	/**
	 * Returns only a success flag; results come back through the calculateParam array.
	 */
	public static native boolean jni_CutFillSelectNoGridResult(
			long defaultSurface, long cutfillSurface, double baseHigh,
			double[] calculateParam, boolean isResampleByCutFillModel);

	public static native long jni_CutFillIncline(long defaultSurface,
			long cutfillSurface, double baseHigh, boolean isBaseHorization,
			long volumeRegion, String dtName, double[] calculateParam,
			boolean isGridSurface);

	public static native double jni_CutFillByVolume(long defaultSurface,
			double targetCutVolume, boolean isBaseHorization,
			long volumeRegion);

	public static native double jni_ComputePointSlope(long slopeData,
			double x0, double y0, int zf, double ci);

	public static native double jni_ComputePointAspect(long aspectData,
			double x0, double y0);

	/**
	 * Returns an array of handles, one per curvature output named by the three dataset-name
	 * arguments.
	 */
	public static native long[] jni_CalculateCurvature(long elevationData,
			double interval, long curvature, 
			String maxCurvatureDtName, String mimCurvatureDtName,
			String surfaceCurvatureDtName, boolean isCoverDatasource);

	public static native long jni_CutFillRegion3D(long defaultSurface,
			long cutfillSurface, long volumeRegion, 
			String volumeRegionDtName, double[] calculateParam,
			boolean isGridSurface);
}
