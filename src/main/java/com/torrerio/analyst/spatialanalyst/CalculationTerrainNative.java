/*
 * Declares static native entry points for terrain work: slope, aspect, hillshade, ortho images,
 * profiles, surface measures, flood, cut and fill, point slope and aspect, and curvature. Native
 * objects such as grids, regions, lines and datasources are passed as long handles. Results come
 * back as longs, doubles, booleans or arrays. There is no Java logic here; each call goes straight
 * to the native library, which must be loaded before the first call or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.torrerio.analyst.spatialanalyst;

class CalculationTerrainNative {
	/**
	 * The private constructor blocks instantiation, so these are used only as static calls.
	 */
	private CalculationTerrainNative(){}
	
	//坡度 
	public static native long jni_CalculateSlope(long gridHandle, int slopeType,
			double zFactor, long datasourceHandle, String targetDatasetName,
			boolean showProgress);
	
	//坡向
	public static native long jni_CalculateAspect(long gridHandle,
			long datasourceHandle, String targetDatasetName, boolean showProgress);

	// 晕渲
	public static native long jni_CalculateHillShade(long gridHandle,
			int shadowMode, double azimuth, double altitude, double zFactor,
			long datasourceHandle, String targetDatasetName, boolean showProgress);

	// 正射影像
	public static native long jni_CalculateOrthoImage(long gridHandle,
			long colorsHandle, long noValueColorsHandle, long datasourceHandle,
			String targetDatasetName, boolean showProgress);

	// 正射影像（颜色表）
	public static native long jni_CalculateOrthoImageColorDictionary(
			long gridHandle, long dictionaryHandle, int noValueRgb,
			long datasourceHandle, String targetDatasetName, boolean showProgress);
	
	//剖面线 
	public static native long[] jni_CalculateProfile(long gridHandle, long lineHandle,
			double sampleDistance);

	// 表面量算
	public static native double[] jni_FindExtremum(long gridHandle,
			long regionHandle, long sampleCount);

	/**
	 * The surface measures below return a plain double computed from the grid and a line or region
	 * handle, rather than a handle.
	 */
	public static native double jni_ComputeSurfaceDistance(long gridHandle,
			long lineHandle);

	public static native double jni_ComputeSurfaceArea(long gridHandle,
			long regionHandle);

	public static native double jni_ComputeSurfaceVolume(long gridHandle,
			long regionHandle, double baseValue);

	/**
	 * showProgress is a boxed Boolean, unlike the primitive flags elsewhere in this class.
	 */
	public static native long jni_Flood(long gridHandle, double waterlevel,
			long floodArea, Boolean showProgress);

	/**
	 * Takes two grid handles for the surfaces to compare, plus a target datasource and dataset
	 * name.
	 */
	public static native long jni_CutFill(long beforeHandle,
			long afterHandle, long datasourceHandle, String targetDatasetName,
			double[] calculateParam, boolean showProgress);

	public static native long jni_CutFillSelect(long gridHandle,
			long regionHandle, double height, long datasourceHandle, 
			String targetDatasetName, double[] calculateParam, boolean showProgress);

	/**
	 * Same inputs as jni_CutFillSelect without a datasource or target name, and it returns only a
	 * boolean.
	 */
	public static native boolean jni_CutFillSelectNoGridResult(
			long gridHandle, long regionHandle, double height,
			double[] calculateParam, boolean showProgress);

	public static native long jni_CutFillIncline(long gridHandle,
			long lineHandle, double bufferRadius, boolean isRoundHead,
			long datasourceHandle, String targetDatasetName, double[] calculateParam,
			boolean showProgress);

	/**
	 * Takes a target cut volume and an isFill flag, and returns a double rather than a dataset
	 * handle.
	 */
	public static native double jni_CutFillByVolume(long gridHandle,
			double targetCutVolume, boolean isFill,
			long regionHandle);

	/**
	 * Point queries take x0 and y0 coordinates on the grid and return a single double.
	 */
	public static native double jni_ComputePointSlope(long gridHandle,
			double x0, double y0, int slopeType, double zFactor);

	public static native double jni_ComputePointAspect(long gridHandle,
			double x0, double y0);

	/**
	 * Takes three target names for average, profile and plan curvature, and returns an array
	 * instead of a single long.
	 */
	public static native long[] jni_CalculateCurvature(long gridHandle,
			double zFactor, long datasourceHandle, 
			String averageCurvatureName, String profileCurvatureName,
			String planCurvatureName, boolean showProgress);

	/**
	 * Same parameters as jni_CutFillSelect minus the height value.
	 */
	public static native long jni_CutFillRegion3D(long gridHandle,
			long regionHandle, long datasourceHandle, 
			String targetDatasetName, double[] calculateParam,
			boolean showProgress);
}
