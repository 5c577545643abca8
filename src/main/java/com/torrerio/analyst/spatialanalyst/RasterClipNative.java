/*
 * Declares the native clip and split calls. RasterClip treats a 0 handle, an array that is not two
 * elements long, or a non-positive int as failure.
 */
package com.torrerio.analyst.spatialanalyst;

class RasterClipNative
{
	private RasterClipNative()
	{
	}

	public static native long jni_ClipDatasetRaster(long srcId, long regionId,long datasourceID, String targetDatasetName,boolean isClipDataset,boolean isClipByCustomRegion);
	
	public static native long[] jni_Split(long rasterDatasetID,long geoLineID,long datasourceID, String leftRasterDatasetName,String rightRasterDatasetName);

	public static native int jni_ClipDatasetRasterImage(long sourceImageID,long regionID,String targetFileName, int targetImageFileType,boolean isClipByCustomRegion);
}
