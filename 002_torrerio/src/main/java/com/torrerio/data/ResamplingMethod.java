package com.torrerio.data;

/**
 * <p>
 *  指定重采样方法。
 * </p>
 */
public class ResamplingMethod extends Enum {
	/**
	 * Both constants use identical Java and UGC values, so either value identifies the method: 1
	 * is AVERAGE and 2 is NEAR.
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
}
