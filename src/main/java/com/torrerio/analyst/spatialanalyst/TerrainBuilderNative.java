/*
 * Declares the native methods that TerrainBuilder calls. Every dataset and datasource argument is
 * a raw handle, enums arrive as integer codes, and multiple altitude fields arrive as one
 * comma-separated string. The build methods return a grid handle, which callers treat as a failure
 * when it is 0.
 */
package com.torrerio.analyst.spatialanalyst;

class TerrainBuilderNative {
	private TerrainBuilderNative(){}
	
	public static native long jni_BuildTerrain(long sourcePointDatasetVector, String pointAltitudeField,
			int interpolationType, int statisticType, double cellSize, double zFactor, int imageFormat, int encodeType,
			boolean bIsBigImage, long datasource, String targetDatasetName);
	
	public static native long jni_BuilTerrain2(long[] sourcePointDatasetVector, String pointAltitudeField,
			long[] sourceLineDatasetVector, String lineAltitudeField, long clipDataHandle, long sinkDataHandle,
			long lakeDataHandle, String lakeAltitudeField, int interpolationType, int statisticType,
			double cellSize,double resampleLen, double zFactor, long datasource, String targetDatasetName,
			int imageFormat, int encodeType, boolean processFlatArea);
	
	public static native boolean jni_BuildLake(long demGridDataHandle, long lakeVectorDataHandle,
			String lakeAltitudeField,boolean isFixedHeight, double defaultHeight);
}
