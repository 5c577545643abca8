package com.torrerio.analyst.spatialanalyst;

class ProximityAnalystNative
{
	/**
	 * Private, so the class only holds static native bindings.
	 */
	private ProximityAnalystNative()
	{

	}

	// 计算泰森多边形结果数据集
	public static native long jni_CreateThiessenPolygon(long abstrctFloatGrid, long abstrctThePolygonDiss1, String stlFieldSource,
			long abstrctRegion);

	// 计算泰森多边形结果数据集（包含字段值）
	public static native long jni_CreateThiessenPolygon2(long abstrctFloatGrid, long abstrctThePolygonDiss1, String stlFieldSource,
			long abstrctRegion, String strings1[], int ints1[]);

	//计算泰森多边形结果数据集
	public static native long jni_CreateThiessenPolygonByRecordset(long abstrctFloatGrid, long abstrctThePolygonDiss2, String stlFieldSource,
			long abstrctRegion);

	// 计算泰森多边形结果数据集
	public static native long jni_CreateThiessenPolygonByRecordset2(long abstrctFloatGrid, long abstrctThePolygonDiss2, String stlFieldSource,
			long abstrctRegion, String strings2[], int ints2[]);

	//计算泰森多边形三角网
	public static native long jni_CreateThiessPolygonByPoints2Ds(double doubles1[], double doubles2[], long floats1, String floats2,
			long int7);

	//计算泰森多边形三角网
	public static native long[] jni_CreateThiessPolygonByPoints2DsSecond(double doubles1[], double doubles2[], long floats1);

	// 计算距离
	public static native boolean jni_ComputeDistance(long floats[], int int5, boolean points3ds7, long abstractFloat7, long nType7, double string7,
			double string17, int string27);

	// 计算距离
	public static native long[] jni_ComputeDistance1(long floats[], int int5, boolean points3ds7, long abstractFloat7, double string47, double string57,
			int string27);

	// 数据稀疏
	public static native boolean jni_RarefyDt(long abstractGeoLine7, long points3ds7, double double1, boolean bool1);

	// 数据稀疏
	public static native int jni_RarefyDt2(double doubles4[], double doubles5[], int int11[], int int10, double double1, double doubles6[], double doubles7[],
			int int11s[]);

	// 点数据分区统计
	public static native long jni_summaryPoints(long stlFieldSource, double stlFieldSource1, int stlFieldSource2, String strings1[], String strings2[],
			int int3[], long stlFieldSource3, String stlFieldSource4, boolean fields3, boolean points3s);

}
