package com.torrerio.analyst.spatialanalyst;

/**
 * Static holder for native entry points; the private constructor keeps it from being instantiated.
 */
class SurfaceAnalystNative
{

	private SurfaceAnalystNative()
	{
	}

	/**
	 * Long arguments and results are native handles passed through as raw numbers; the Java side
	 * never checks them.
	 */
	static public native long jni_ExtractIsoline1(long n1, long n2, long n3, String s, double d1, double d2, int n4,
			int n5, double d3);

	static public native long jni_ExtractIsoRegionWithOutZ(long n1, long n2, long n3, String s, double d1, double d2,
			int n4, int n5, double d3);

	/**
	 * Returns an array of native handles rather than a single dataset handle.
	 */
	static public native long[] jni_ExtractIsoRegionGeometry(long n1, long n2, double d1, double d2, double d3, int n3, int n4);
	
	static public native long[] jni_ExtractIsoLineGeometry(long this_gridHandle, long regionHandle, double interval, double datumValue,
			int smoothMethod, int smoothness, double resampleTolerance);

	/**
	 * Variant taking an array of expected Z values instead of an interval and datum pair.
	 */
	static public native long jni_ExtractIsoline2(long n1, long n2, long n3, String s, double[] da, int n4, int n5,
			double d1);

	static public native long jni_ExtractIsoRegionWithZ(long n1, long n2, long n3, String s, double[] da, int n4, int n5,
			double d1);

	/**
	 * The three sample arrays hold x, y and z of each point and must each have at least the count
	 * given in the int that follows.
	 */
	static public native long jni_ExtractIsolineByPoint3D1(double[] da1, double[] da2, double[] da3, int n1, long n2, long n3,
			String s, double d1, double d2, double d3, int n4, int n5, double d4);

	static public native long jni_ExtractIsolineByPoint3D2(double[] da1, double[] da2, double[] da3, int n1, long n2, long n3,
			String s, double d1, double[] da4, int n4, int n5, double d2);

	static public native long jni_ExtractIsolineByPoint1(long n1, String s1, int n2, long n3, double d1, double d2, double d3,
			long n4, String s2, double d4, int n5, int n6);

	static public native long jni_ExtractIsolineByPoint2(long n1, String s1, int n2, long n3, double d1, double[] da,
			long n4, String s2, double d2, int n5, int n6);

	static public native long jni_ExtractIsoregion(long n1, String s1, int n2, long n3, double d1, double d2, double d3,
			long n4, String s2, double d4, int n5, int n6);

	static public native long jni_ExtractIsoRegionByRsWithZ(long this_gridHandle, String fieldName, int fieldIndex,
			long datasourceHandle, double interval, double[] expectedZValues, long regionHandle, String outputName, double resampleTolerance,
			int smoothMethod, int smoothness);

	/**
	 * sampleX, sampleY and sampleZ are parallel arrays indexed together up to samleCount.
	 */
	static public native long jni_ExtractIsoregionByPoint3D(double[] sampleX, double[] sampleY, double[] sampleZ,
			int samleCount, long datasourceHandle, long evalRgnHandle, String datasetName, double interval,
			double datumValue, double zFactor,int smoothMethod,int smoothness, double resampleTolerance);

	static public native long jni_ExtractIsoregionByPoint3DWithZ(double[] sampleX, double[] sampleY, double[] sampleZ,
			int samleCount, long this_datasourceHandle, long evalRgnHandle, String datasetName, double interval,
			double[] expectedZValues, int smoothMethod,int smoothness,double resampleTolerance);
	
    /**
     * The RGeo variants return arrays of native handles instead of writing a named dataset.
     */
    static public native long[] jni_ExtractIsolineRGeoLine1(double[] sampleX, double[] sampleY, double[] sampleZ,
			int samleCount, long datasourceHandle, double interval, double datumValue,
			double zFactor,int smoothMethod,int smoothness, double resampleTolerance);
	

    static public native long[] jni_ExtractIsolineRGeoLine2(double[] sampleX, double[] sampleY, double[] sampleZ,
			int samleCount, long this_datasourceHandle, double interval,
			double[] expectedZValues, int smoothMethod,int smoothness,double resampleTolerance);
	
    static public native long[] jni_ExtractIsolineRGeoRegion1(double[] sampleX, double[] sampleY, double[] sampleZ,
			int samleCount, long datasourceHandle, double interval, double datumValue,
			double zFactor,int smoothMethod,int smoothness, double resampleTolerance);

    /**
     * Same as the datum-based region form above, but it uses expectedZValues in place of interval,
     * datum and zFactor.
     */
    static public native long[] jni_ExtractIsolineRGeoRegion1WithZ(double[] sampleX, double[] sampleY, double[] sampleZ,
			int samleCount, long this_datasourceHandle, double interval,
			double[] expectedZValues, int smoothMethod,int smoothness,double resampleTolerance);
	
}
