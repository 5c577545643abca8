package com.torrerio.analyst.spatialanalyst;

/**
 * <p>
 * <b>概述:</b>
 * </p>
 * <p>
 * 栅格直方图对象。该类用于获取直方图的基本信息，比如设置分段数、获取分段值、频率和直方图的分段信息（包括最大值、最小值、共有值个数）等。
 * </p>
 */
public class GridHistogram extends InternalHandle {
	/**
	 * A handle of 0 marks an object that has no native object; every public method checks for it
	 * first.
	 */
	private long handle;

	protected GridHistogram(long handle) {
		this.handle = handle;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取直方图中分段的个数。
	 * </p>
	 * 
	 * @return 返回直方图中分段的个数。
	 */
	public int getGroupCount() {
		// Access after the handle is 0 fails with IllegalArgumentException instead of reaching
		// native code.
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Handle_ObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		return GridHistogramNative.jni_GetGroupCount(handle);
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 设置直方图中分段的个数，要求最小分段个数为1。
	 * </p>
	 * 
	 * @param groupCount
	 *            直方图中分段的个数。
	 */
	public void setGroupCount(int groupCount) {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Handle_ObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		// Zero and negative counts are rejected, so the smallest allowed value is 1.
		if (groupCount <= 0) {
			String message = InternalResource.loadString("GroupCount", "Global_ShouldGreaterThanZero", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		GridHistogramNative.jni_SetGroupCount(handle, groupCount);
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 获取直方图中各分段的频数。
	 * </p>
	 * 
	 * @return 返回直方图中各分段的频数。
	 */
	public int[] getFrequencies() {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Handle_ObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		return GridHistogramNative.jni_GetFrequencies(handle);
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 返回直方图的分段信息（包括最大值、最小值、共有值个数）。
	 * </p>
	 * 
	 * @return 返回直方图的分段信息。
	 */
	public HistogramSegmentInfo[] getSegmentInfos() {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Handle_ObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// The segment count is taken from the length of the frequency array, and each of the four
		// arrays is sized to it so the native call can fill them.
		int[] frequencies = GridHistogramNative.jni_GetFrequencies(handle);
		int len = frequencies.length;
		double[] rangeMaxValues = new double[len];
		double[] rangeMinValues = new double[len];
		double[] maxValues = new double[len];
		double[] minValues = new double[len];
		GridHistogramNative.jni_GetSegmentInfos(handle, rangeMaxValues, rangeMinValues, maxValues, minValues);

		HistogramSegmentInfo[] segmentInfo = new HistogramSegmentInfo[len];
		for (int i = 0; i < len; i++) {
			// Entry i joins the i-th value of every array, so a change in array order must be made
			// on both sides.
			segmentInfo[i] = new HistogramSegmentInfo(rangeMaxValues[i], rangeMinValues[i], maxValues[i], minValues[i], frequencies[i]);
		}
		return segmentInfo;
	}

	/**
	 * <p>
	 * <b>概述:</b>
	 * </p>
	 * <p>
	 * 释放资源。
	 * </p>
	 */
	public void dispose() {
		if (handle == 0) {
			String message = InternalResource.loadString("handle", "Handle_ObjectHasBeenDisposed", "spatialanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// The handle is set to 0 afterwards, so the guard stops a second dispose or use after
		// dispose.
		GridHistogramNative.jni_Dispose(handle);
		handle = 0;
	}
}
