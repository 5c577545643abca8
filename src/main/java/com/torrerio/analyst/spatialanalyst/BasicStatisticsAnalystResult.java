/*
 * Holds nine summary statistics for a dataset, copied once from a native-style double array into
 * plain fields and then read through getters. No native object is kept, so the handle starts at
 * zero. dispose only matters for the disposable check it performs.
 */
package com.torrerio.analyst.spatialanalyst;

/** 
基础统计分析结果类。 
*/
public class BasicStatisticsAnalystResult extends InternalHandleDisposable {
	
	private double max = 0;
	private double min = 0;
	private double mean = 0;
	private double standardDeviation = 0;
	private double median = 0;
	private double firstQuartile = 0; //25%分位数 
	private double thirdQuartile = 0; //75%分位数 
	private double skewness = 0;
	private double kurtosis = 0;

	/**
	 * The array must hold at least nine values in this fixed order: max, min, mean, standard
	 * deviation, median, 25% quartile, 75% quartile, skewness, kurtosis. A shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	BasicStatisticsAnalystResult(double[] results) {
		// Starts with a zero handle, so all data lives in the Java fields below.
		super.setHandle(0, true);
		max = results[0];
		min = results[1];
		mean = results[2];
		standardDeviation = results[3];
		median = results[4];
		firstQuartile = results[5];
		thirdQuartile = results[6];
		skewness = results[7];
		kurtosis = results[8];		
	}
	
	/** 
	返回最大值。
	*/
	public double getMax(){
		return this.max;
	}

	/** 
	返回最小值。
	*/
	public double getMin(){
		return this.min;
	}

	/** 
	返回均值。
	*/
	public double getMean(){
		return this.mean;
	}

	/** 
	返回标准差。
	*/
	public double getStandardDeviation(){
		return this.standardDeviation;
	}

	/** 
	返回中值。
	*/
	public double getMedian(){
		return this.median;
	}

	/** 
	返回第一四分位数。
	*/
	public double getFirstQuartile(){
		return this.firstQuartile;
	}

	/** 
	返回第三四分位数。
	*/
	public double getThirdQuartile(){
		return this.thirdQuartile;
	}

	/** 
	返回偏度。用于统计数据的非对称程度或扭曲方向。
	*/
	public double getSkewness(){
		return this.skewness;
	}

	/** 
	返回峰度。
	*/
	public double getKurtosis(){
		return this.kurtosis;
	}
	
	@Override
	public void dispose(){
		// A non-disposable instance throws UnsupportedOperationException, using a message loaded
		// from the spatialanalyst_resources bundle.
		if (!getIsDisposable()) {
			String msg =InternalResource.loadString("dispose()", "Handle_UndisposableObject", "spatialanalyst_resources");
			throw new UnsupportedOperationException(msg);
		}
		// Clearing only a nonzero handle makes repeated dispose calls do nothing further.
		if (getHandle() != 0) {
			setHandle(0);
			clearHandle();
		}
	}
}
