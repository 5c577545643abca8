/*
 * Declares static native entry points for raster dataset images, each taking the native object
 * handle as its first argument. The private constructor keeps the class from being instantiated.
 * The methods read and set size, block layout, bands, no-data and extreme values, clip regions,
 * pyramids, statistics and single pixel values, and they convert between image and map
 * coordinates. Several of them return results through caller-supplied arrays instead of return
 * values.
 */
package com.torrerio.data;

/**
 * @exclude
 */
class DatasetImageNative {

	/**
	 * Private and empty, so the class is used only through its static methods.
	 */
	private DatasetImageNative() {

	}

	//DatasetImage
	public static native int jni_GetWidth(long nativeObj);
	public static native int jni_GetHeight(long nativeObj);
	public static native int jni_GetBlockSize(long nativeObj);

	public static native long jni_GetClipRegion(long nativeObj);
	public static native void jni_SetClipRegion(long nativeObj, long clipRegionHandle);
	public static native int jni_GetColorSpaceType(long nativeObj);
	public static native void jni_SetColorSpaceType(long nativeObj, int colorSpaceTypeValue);
	/**
	 * Fills the two caller-provided arrays in place and also returns a boolean.
	 */
	public static native boolean jni_GetRasterStatisticsResult(long nativeObj, int[] bandIndex, long[] statisticResult);
	public static native boolean jni_GetHasPyramid(long nativeObj);

    public native static int jni_GetBandCount(long nativeObj);// 获取波段数

    /**
     * Band-specific calls take the band index as a parameter alongside the handle.
     */
    public native static double jni_GetNoData(long nativeObj,int bandIndex);// 获取波段的无效值

	public native static void jni_SetNoData(long nativeObj,double noData, int bandIndex);// 设置波段的无效值

	public native static double jni_GetMinValue(long nativeObj,int bandIndex);// 获取波段最小值

	public native static double jni_GetMaxValue(long nativeObj,int bandIndex);//获取波段最大值

	public native static int jni_GetPixelFormat(long nativeObj,int bandIndex);// 获取数据集的像素格式的UGCValue

	public native static long jni_GetColorTable(long nativeObj,int index);

	public native static void jni_SetBounds(long nativeObj,double dLeft,double dBottom,double dRight,double dTop);

	public native static int jni_GetRowBlockCount(long nativeObj);

	public native static int jni_GetColumnBlockCount(long nativeObj);

	public native static long jni_InitClipRegion(long nativeObj);

	public native static boolean jni_CalculateExtremum(long nativeObj);

	public native static boolean jni_CalculateExtremumByIndex(long nativeObj, int index);

	public native static double jni_GetValue(long nativeObj, int nX, int nY, int index);

	public native static double jni_SetValue(long nativeObj, int nX, int nY, double dValue, int index);

	/**
	 * Writes the converted coordinates into resultXY instead of returning them; jni_XYToImage does
	 * the same with outPoint.
	 */
	public native static void jni_ImageToXY(long nativeObj, int nImageX, int nImageY, double[] resultXY);

	public native static void jni_XYToImage(long nativeObj, double dX, double dY, int[]outPoint);

	public native static boolean jni_BuildPyramid(long nativeObj, long clipRegionHandle);

	public native static boolean jni_BuildStatistics(long nativeObj, int[]statisticMode, long[]statisticResults);

	public native static boolean jni_RemovePyramid(long nativeObj);

	public native static boolean jni_isContain(long nativeObj,String name);

	public native static int jni_indexOf(long nativeObj,String name);

	public native static int jni_addBand(long nativeObj,long rasterBandHandle);

	public native static int jni_addBandIndexs(long nativeObj,long handle,int[] bandIndexs);

	public native static boolean jni_deleteBand(long nativeObj,int index);

	public native static boolean jni_deleteBands(long nativeObj, int from, int to);

	public native static String jni_getItem(long nativeObj,int index);

	public native static void jni_setItem(long nativeObj,int index,String name);

	public native static int jni_GetPixelByIndexes(long nativeObj,int lPosition,int lChangeDataHeigh,int[] pPiexl);

	public native static double jni_statictic(long nativeObj,int kind);

	/**
	 * Receives the Java DatasetImage object itself and returns a listener handle, which is later
	 * passed to jni_DeleteSelfEventHandle.
	 */
	public native static long jni_NewSelfEventHandle(DatasetImage dataset);

	public native static void jni_DeleteSelfEventHandle(long listenerHandle);

	public native static boolean jni_Update(long nativeObj, long clipRegionHandle);

	/**
	 * Takes the four edges in the same left, bottom, right, top order as jni_SetBounds.
	 */
	public native static boolean jni_UpdatePyramid(long nativeObj,double dLeft, double dBottom, double dRight, double dTop);

	public native static boolean jni_IsMultiBand(long nativeObj);
}
