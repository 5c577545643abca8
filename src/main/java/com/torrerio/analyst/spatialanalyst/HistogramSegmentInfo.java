/*
 * Read-only holder for one histogram segment, built by GridHistogram.getSegmentInfos from
 * index-aligned native arrays; it offers only getters, so its values never change after
 * construction.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * <p><b>概述:</b></p>
 * 
 * <p>分段信息。</p>
 * 
 *
 */
public class HistogramSegmentInfo {

	/**
	 * Bounds of the segment's range, unlike maxValue and minValue, which hold the extremes
	 * actually found in it.
	 */
	private double rangeMaxValue;
	private double rangeMinValue;
	private double maxValue;
	private double minValue;
	private int count;

	/**
	 * Package-private, so only this package creates instances; count is the segment's frequency,
	 * taken from the same index as the four bounds.
	 */
	HistogramSegmentInfo(double rangeMaxValue, double rangeMinValue,
			double maxValue, double minValue, int count) {
		this.rangeMaxValue = rangeMaxValue;
		this.rangeMinValue = rangeMinValue;
		this.maxValue = maxValue;
		this.minValue = minValue;
		this.count = count;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>分段最大值。</p>
	 * 
	 * @return 返回分段最大值。
	 */
	public double getRangeMaxValue() {
		return rangeMaxValue;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>分段最小值。</p>
	 * 
	 * @return 返回分段最小值。
	 */
	public double getRangeMinValue() {
		return rangeMinValue;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>分段实际最大值。</p>
	 * 
	 * @return 返回分段实际最大值。
	 */
	public double getMaxValue() {
		return maxValue;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>分段实际最小值。</p>
	 * 
	 * @return 返回分段实际最小值。
	 */
	public double getMinValue() {
		return minValue;
	}

	/**
	 * <p><b>概述:</b></p>
	 * 
	 * <p>分段中栅格数目。</p>
	 * 
	 * @return 返回分段中栅格数目。
	 */
	public int getCount() {
		return count;
	}

}
