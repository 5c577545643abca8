/*
 * Three smoothing choices: NONE carries -1, while BSPLINE and POLISH carry 0 and 1. The private
 * constructor fixes the set, with each number passed twice to the base Enum.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 平滑的操作类。
 *
 */
public class SmoothMethod extends com.torrerio.data.Enum{
	/**
	 * 不进行平滑。
	 */
	public final static SmoothMethod NONE = new SmoothMethod(-1, -1);
	/**
	 * 以B样条函数的方式实现平滑。
	 */
	public final static SmoothMethod BSPLINE = new SmoothMethod(0, 0);
	/**
	 * 以保持角的方式实现平滑。
	 */
	public final static SmoothMethod POLISH = new SmoothMethod(1, 1);

	private SmoothMethod(int value, int value2) {
		super(value, value2);
	}

}
