/*
 * Declares the static native methods for an open volume dataset, named by a long handle. They
 * cover its size and block size, per-index no-data values, extremes and altitudes, cell values,
 * clip region, statistics, pyramids and its list of named slices. Other native objects cross as
 * long handles too, such as regions, statistics results, color tables and the source dataset of
 * jni_Append. One handle comes from elsewhere: jni_NewSelfEventHandle builds it from a Java
 * object, and jni_BuildPyramid takes it as its second argument.
 */
package com.torrerio.data;

/**
 * JNI entry points of DatasetVolume; each takes the native object handle first, where it has one.
 */
class DatasetVolumeNative {

	private DatasetVolumeNative() {
	}

	public static native int jni_GetWidth(long handle);

	public static native int jni_GetHeight(long handle);

	public static native int jni_GetBlockSize(long handle);

	public static native long jni_GetClipRegion(long handle);

	public static native void jni_SetClipRegion(long handle, long regionHandle);

	/**
	 * This returns void, so any results can only come back through the two arrays the caller
	 * supplies. jni_BuildStatistics takes the same pair of arrays and also reports success.
	 */
	public static native void jni_GetRasterStatisticsResult(long handle, int[] keys, long[] statisticsResultHandles);

	public static native boolean jni_GetHasPyramid(long handle);

	public static native int jni_GetSliceCount(long handle);

	public static native double jni_GetNoData(long handle, int index);

	public static native void jni_SetNoData(long handle, double nodata, int index);

	/**
	 * There are two forms of the extremes. The "1" getters take an index, while jni_GetMinValue2
	 * and jni_GetMaxValue2 take only the handle.
	 */
	public static native double jni_GetMinValue1(long handle, int index);

	public static native double jni_GetMaxValue1(long handle, int index);

	public static native double jni_GetMinValue2(long handle);

	public static native double jni_GetMaxValue2(long handle);

	public static native double jni_GetSliceAltitude(long handle, int index);

	public static native boolean jni_SetSliceAltitude(long handle, double altitude, int index);

	public static native void jni_SetColorTable(long handle, long colorsCopyHandle);

	public static native int jni_GetPixelFormat(long handle, int index);

	public static native boolean jni_SetBounds(long handle, double left, double bottom, double right, double top);

	public static native boolean jni_CalculateExtremumByIndex(long handle, int band);

	public static native boolean jni_CalculateExtremum(long handle);

	/**
	 * Reading and writing address a cell in the same way: integer x and y plus an altitude index.
	 * jni_SetValue also returns a double.
	 */
	public static native double jni_GetValue(long handle, int x, int y, int altitudeIndex);

	public static native double jni_SetValue(long handle, int x, int y, double value, int altitudeIndex);

	public static native boolean jni_BuildStatistics(long handle, int[] keys, long[] statisticsResultHandles);

	/**
	 * The parameter is a plain Object, not a handle. The long returned here is what
	 * jni_BuildPyramid expects as selfEventHandle.
	 */
	public static native long jni_NewSelfEventHandle(Object self);

	public static native boolean jni_BuildPyramid(long handle, long selfEventHandle);

	public static native boolean jni_RemovePyramid(long handle);

	public static native boolean jni_IsMultiBand(long handle);

	public static native void jni_addSlice(long handle, String sliceName, int pixelFormat);

	public static native String jni_getItem(long handle, int slice);

	public static native boolean jni_isContain(long handle, String sliceName);

	public static native void jni_setItem(long handle, int slice, String sliceName);

	public static native boolean jni_deleteSlice(long handle, int slice);

	/**
	 * Unlike jni_deleteSlice, which takes one slice index, this takes a start index and a count.
	 */
	public static native boolean jni_deleteSlices(long handle, int startSliceIndex, int count);

	public static native int jni_indexOf(long handle, String sliceName);

	public static native boolean jni_Append(long handle, int desIndex, long datasetHandle, int srcIndex);

}
