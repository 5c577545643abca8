/*
 * Declares the JNI entry points for isoline and isoregion extraction as static native methods.
 * Input comes in three forms: a grid handle, a recordset handle with a z field name, or parallel
 * sample coordinate arrays. Levels come either from interval plus datumValue or from an explicit
 * expectedZValues array. Methods taking a target datasource handle and dataset name return one
 * long, while the geometry methods take neither and return a long array.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * Package-private, so only code in this package can call these bindings.
 */
class SurfaceAnalystNative
{

	/**
	 * The private constructor keeps this holder of static methods from being instantiated.
	 */
	private SurfaceAnalystNative()
	{
	}

	/**
	 * Grid-based line extraction by interval and datumValue; smoothMethod travels as an int, so
	 * the caller must convert the enum to its numeric code first.
	 */
	static public native long jni_ExtractIsoline1(long gridHandle, long maskHandle, long targetDatasourceHandle, String targetDatasetName, double interval, double datumValue, int smoothness,
			int smoothMethod, double resampleTolerance);

	static public native long jni_ExtractIsoRegionWithOutZ(long gridHandle, long maskHandle, long targetDatasourceHandle, String targetDatasetName, double interval, double datumValue,
			int smoothness, int smoothMethod, double resampleTolerance);

	/**
	 * Argument order differs from the line geometry method below: here resampleTolerance comes
	 * before smoothness and smoothMethod. Each caller must match its own method's order, since all
	 * three sit in int and double slots.
	 */
	static public native long[] jni_ExtractIsoRegionGeometry(long gridHandle, long maskHandle, double interval, double datumValue, double resampleTolerance, int smoothness, int smoothMethod);
	
	/**
	 * Takes smoothMethod, then smoothness, then resampleTolerance, the reverse of the region
	 * geometry method above.
	 */
	static public native long[] jni_ExtractIsoLineGeometry(long gridHandle, long maskHandle, double interval, double datumValue,
			int smoothMethod, int smoothness, double resampleTolerance);

	/**
	 * Replaces interval and datumValue with expectedZValues, keeping the grid, mask and target
	 * parameters of the first grid line method.
	 */
	static public native long jni_ExtractIsoline2(long gridHandle, long maskHandle, long targetDatasourceHandle, String targetDatasetName, double[] expectedZValues, int smoothness, int smoothMethod,
			double resampleTolerance);

	static public native long jni_ExtractIsoRegionWithZ(long gridHandle, long maskHandle, long targetDatasourceHandle, String targetDatasetName, double[] expectedZValues, int smoothness, int smoothMethod,
			double resampleTolerance);

	/**
	 * The three sample arrays hold x, y and z of each point.
	 */
	static public native long jni_ExtractIsolineByPoint3D1(double[] sampleX, double[] sampleY, double[] sampleZ, int interpolationType, long maskHandle, long targetDatasourceHandle,
			String targetDatasetName, double resolution, double interval, double datumValue, int smoothness, int smoothMethod, double resampleTolerance);

	/**
	 * Point-array line extraction with expectedZValues; resolution sets the cell size of the
	 * interpolated surface built from the samples.
	 */
	static public native long jni_ExtractIsolineByPoint3D2(double[] sampleX, double[] sampleY, double[] sampleZ, int interpolationType, long maskHandle, long targetDatasourceHandle,
			String targetDatasetName, double resolution, double[] expectedZValues, int smoothness, int smoothMethod, double resampleTolerance);

	/**
	 * Recordset forms read z from zField and place the target datasource after the level
	 * parameters, with resampleTolerance before smoothness and smoothMethod, unlike the
	 * point-array forms.
	 */
	static public native long jni_ExtractIsolineByPoint1(long recordsetHandle, String zField, int interpolationType, long maskHandle, double resolution, double interval, double datumValue,
			long targetDatasourceHandle, String targetDatasetName, double resampleTolerance, int smoothness, int smoothMethod);

	static public native long jni_ExtractIsolineByPoint2(long recordsetHandle, String zField, int interpolationType, long maskHandle, double resolution, double[] expectedZValues,
			long targetDatasourceHandle, String targetDatasetName, double resampleTolerance, int smoothness, int smoothMethod);

	static public native long jni_ExtractIsoregion(long recordsetHandle, String zField, int interpolationType, long maskHandle, double resolution, double interval, double datumValue,
			long targetDatasourceHandle, String targetDatasetName, double resampleTolerance, int smoothness, int smoothMethod);

	/**
	 * Recordset region extraction with expectedZValues; parameter order otherwise matches the
	 * interval-based recordset region method.
	 */
	static public native long jni_ExtractIsoRegionByRsWithZ(long recordsetHandle, String zField, int interpolationType,
			long maskHandle, double resolution, double[] expectedZValues, long targetDatasourceHandle, String targetDatasetName, double resampleTolerance,
			int smoothness, int smoothMethod);

	/**
	 * sampleX, sampleY and sampleZ are parallel arrays indexed together.
	 */
	static public native long jni_ExtractIsoregionByPoint3D(double[] sampleX, double[] sampleY, double[] sampleZ,
			int interpolationType, long maskHandle, long targetDatasourceHandle, String targetDatasetName, double resolution,
			double interval, double datumValue,int smoothness,int smoothMethod, double resampleTolerance);

	/**
	 * Region counterpart of the point-array expectedZValues line method, with the same parameter
	 * order.
	 */
	static public native long jni_ExtractIsoregionByPoint3DWithZ(double[] sampleX, double[] sampleY, double[] sampleZ,
			int interpolationType, long maskHandle, long targetDatasourceHandle, String targetDatasetName, double resolution,
			double[] expectedZValues, int smoothness,int smoothMethod,double resampleTolerance);
	
    /**
     * Line geometry from point arrays; the interpolation, mask and level inputs match the
     * dataset-writing point methods, but there is no target datasource or dataset name.
     */
    static public native long[] jni_ExtractIsolineRGeoLine1(double[] sampleX, double[] sampleY, double[] sampleZ,
			int interpolationType, long maskHandle, double resolution, double interval,
			double datumValue,int smoothness,int smoothMethod, double resampleTolerance);
	

    static public native long[] jni_ExtractIsolineRGeoLine2(double[] sampleX, double[] sampleY, double[] sampleZ,
			int interpolationType, long maskHandle, double resolution,
			double[] expectedZValues, int smoothness,int smoothMethod,double resampleTolerance);
	
    /**
     * Region geometry from point arrays by interval and datumValue.
     */
    static public native long[] jni_ExtractIsolineRGeoRegion1(double[] sampleX, double[] sampleY, double[] sampleZ,
			int interpolationType, long maskHandle, double resolution, double interval,
			double datumValue,int smoothness,int smoothMethod, double resampleTolerance);

    /**
     * Same as the datum-based region form above, but it uses expectedZValues in place of interval
     * and datumValue.
     */
    static public native long[] jni_ExtractIsolineRGeoRegion1WithZ(double[] sampleX, double[] sampleY, double[] sampleZ,
			int interpolationType, long maskHandle, double resolution,
			double[] expectedZValues, int smoothness,int smoothMethod,double resampleTolerance);
	
}
