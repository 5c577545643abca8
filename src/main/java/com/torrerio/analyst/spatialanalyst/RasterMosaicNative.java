/*
 * Declares the single native mosaic call; RasterMosaic passes handles, enum ints and a
 * left-right-top-bottom bound, and reads a 0 result as failure.
 */
package com.torrerio.analyst.spatialanalyst;

class RasterMosaicNative
{
	private RasterMosaicNative()
	{
	}

	public static native long jni_Mosaic(long[] sourceDatasetID,double xResolution,double yResolution,int rasterJoinOperation,int nPixelFormat,double fNoValue,int encodeType,double[] region,long datasourceID,String strDstDatasetName);
}
