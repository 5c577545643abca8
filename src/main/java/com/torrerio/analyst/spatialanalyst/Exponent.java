/*
 * Chooses between first-order and second-order Euclidean distance as two fixed Enum instances.
 */
package com.torrerio.analyst.spatialanalyst;

public class Exponent extends com.torrerio.data.Enum {
	/** 
	 * 以一阶欧几里得距离作为距离计算方式。
	 */
	public static final Exponent exp1 = new Exponent(1, 1);
	/** 
	 * 以二阶欧几里得距离作为距离计算方式。
	 */
	public static final Exponent exp2 = new Exponent(2, 2);

	/**
	 * Private, so exp1 and exp2 are the only instances, and each uses the same number for value
	 * and code.
	 */
	private Exponent(int value, int code) {
		super(value, code);
	}
}
