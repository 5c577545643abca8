/*
 * Declares the static native entry points for image dataset operations: size, block counts, pixel
 * values, coordinate conversion, statistics, histograms, pyramids, bands and clip regions. Every
 * method except jni_NewSelfEventHandle takes a long native handle as its first argument, and
 * primitive arrays are passed by reference, so native code can write into them. The class is
 * package-private and cannot be instantiated, so only code in com.torrerio.data calls these
 * methods, and always statically.
 */
package com.torrerio.data;

class DatasetImageNative {
	/**
	 * A private constructor means the class serves only as a holder for its static native methods.
	 */
	private DatasetImageNative() {
		// 禁止实例化
	}

	public native static int jni_GetWidth(long handle);

	public native static int jni_GetHeight(long handle);

	public native static int jni_GetBlockSize(long handle);

	public native static long jni_GetClipRegion(long handle);

	public native static void jni_SetClipRegion(long handle, long clipRegionHandle);

	public native static int jni_GetColorSpaceType(long handle);

	public native static void jni_SetColorSpaceType(long handle, int nativeEnumValue);

	/**
	 * Takes two arrays: bandIndexes selects bands, and results is a long array that native code
	 * can fill.
	 */
	public native static boolean jni_GetRasterStatisticsResult(long handle, int[] bandIndexes, long[] results);

	public native static boolean jni_GetHasPyramid(long handle);

	public native static int jni_GetBandCount(long handle);

	public native static double jni_GetNoData(long handle, int bandIndex);

	public native static void jni_SetNoData(long handle, double noData, int bandIndex);

	public native static double jni_GetMinValue(long handle, int bandIndex);

	public native static double jni_GetMaxValue(long handle, int bandIndex);

	/**
	 * Pixel format is read for each band here, while the width and height calls above take no band
	 * index.
	 */
	public native static int jni_GetPixelFormat(long handle, int bandIndex);

	public native static long jni_GetColorTable(long handle, int bandIndex);

	public native static void jni_SetGeoReference(long handle, double left, double rightBottomX, double rightBottomY, double scale);

	public native static int jni_GetRowBlockCount(long handle);

	public native static int jni_GetColumnBlockCount(long handle);

	public native static long jni_InitClipRegion(long handle);

	public native static boolean jni_CalculateExtremum(long handle);

	public native static boolean jni_CalculateHistogram(long handle, int[] bandIndexes);

	public native static long jni_GetHistogram(long handle, int bandIndex);

	public native static boolean jni_CalculateExtremumByIndex(long handle, int bandIndex);

	/**
	 * The i, j pair and bandIndex locate one cell in one band; both setters below take the same
	 * arguments and differ only in return type, double versus void.
	 */
	public native static double jni_GetValue(long handle, int i, int j, int bandIndex);

	public native static double jni_SetValue(long handle, int i, int j, double value, int bandIndex);

	public native static void jni_SetValue2(long handle, int i, int j, double value, int bandIndex);

	/**
	 * Converts a column and row into coordinates written into the xy array; jni_XYToImage goes the
	 * other way and writes integer positions into imagePosition.
	 */
	public native static void jni_ImageToXY(long handle, int col, int row, double[] xy);

	public native static void jni_XYToImage(long handle, double x, double y, int[] imagePosition);

	/**
	 * Takes a separate long handle for progress reporting, along with an integer pyramid method
	 * code.
	 */
	public native static boolean jni_BuildPyramid(long handle, long progressHandle, int pyramidMethod);

	public native static int jni_GetPyramidMethod(long handle);

	public native static boolean jni_BuildStatistics(long handle, int[] bandIndexes, long[] results);

	public native static boolean jni_RemovePyramid(long handle);

	public native static boolean jni_isContain(long handle, String alias);

	public native static int jni_indexOf(long handle, String alias);

	/**
	 * Takes the handle of another image dataset whose bands are added; the variant below also
	 * takes the band indexes to use.
	 */
	public native static int jni_addBand(long handle, long HAddedImageDataset);

	public native static int jni_addBandIndexs(long handle, long hAddedImagedatasets, int[] imageBandIndex);

	public native static boolean jni_deleteBand(long handle, int index);

	/**
	 * Takes a start index and a count, while jni_deleteBand above removes the band at a single
	 * index.
	 */
	public native static boolean jni_deleteBands(long handle, int inIndex, int accumulated);

	public native static String jni_getItem(long handle, int imageBandIndex);

	public native static void jni_setItem(long handle, int imageBandIndex, String alias);

	public native static int jni_GetPixelByIndexes(long handle, int rawIndex, int colIndex, int[] indexes);
	
	public native static double jni_statictic(long handle, int method);
	/**
	 * Takes the Java DatasetImage object itself instead of a handle and returns a long event
	 * handle, the kind of value jni_DeleteSelfEventHandle accepts.
	 */
	public native static long jni_NewSelfEventHandle(DatasetImage datasetImage);
	public native static void jni_DeleteSelfEventHandle(long eventHandle);
	public native static boolean jni_Update(long handle, long updateRegionHandle);
	
	/**
	 * Takes the area as four doubles in the order left, bottom, right, top, the same order
	 * DatasetImageInfo uses for bounds.
	 */
	public native static boolean jni_UpdatePyramid(long handle, double left, double bottom, double right, double top);	
	
	public native static boolean jni_IsMultiBand(long handle);

	public native static boolean jni_HasStatistics(long handle);

	public native static boolean jni_HasHistogram(long handle);

}
