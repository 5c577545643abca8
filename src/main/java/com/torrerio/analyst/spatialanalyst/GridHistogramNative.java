/*
 * Static native entry points that GridHistogram calls with its handle; the private constructor
 * stops instances from being made.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @exclude
 * Native 层的方法包装类
 */
class GridHistogramNative {

	private GridHistogramNative() {

	}

	public static native void jni_Dispose(long handle);

	public static native void jni_SetGroupCount(long handle, int groupCount);

	public static native int jni_GetGroupCount(long handle);

	public static native int[] jni_GetFrequencies(long handle);

	/**
	 * Fills the four caller-supplied arrays in place; GridHistogram sizes each one to the length
	 * of the frequency array.
	 */
	public static native void jni_GetSegmentInfos(long handle, double[] rangeMaxValue, double[] rangeMinValue, double[] maxValue, double[] minValue);

}
