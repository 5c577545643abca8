package com.torrerio.data;

/**
 * <p>
 *  指定重采样方法。
 * </p>
 */
public class ResamplingMethod extends Enum {
	/**
	 * Every constant uses identical Java and UGC values, so either value identifies the method: 0
	 * is NONE, 1 AVERAGE, 2 NEAR and 3 GAUSS.
	 */
	private ResamplingMethod(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * <p>
	 * 平均值法。
	 * </p>
	 */
	public static final ResamplingMethod AVERAGE = new ResamplingMethod(1, 1);
	/**
	 * <p>
	 * 最近值法。
	 * </p>
	 */
	public static final ResamplingMethod NEAR = new ResamplingMethod(2, 2);
	/**
	 * No resampling: an image without a pyramid reports this.
	 */
	public static final ResamplingMethod NONE = new ResamplingMethod(0, 0);
	/**
	 * Gaussian resampling.
	 */
	public static final ResamplingMethod GAUSS = new ResamplingMethod(3, 3);
}
