/*
 * Selects an optional transform function (none, logarithm or arcsine) from three fixed Enum
 * instances.
 */
package com.torrerio.analyst.spatialanalyst;

public class FunctionType extends com.torrerio.data.Enum {
	/** 
	 * 不使用自定义函数。
	 */
	public static final FunctionType NONE = new FunctionType(1, 1);
	/** 
	 * 使用对数函数。
	 */
	public static final FunctionType LOG = new FunctionType(2, 2);
	/** 
	 * 使用反正弦函数。
	 */
	public static final FunctionType ARCSIN = new FunctionType(3, 3);

	/**
	 * Private, so these three constants are the only instances, and each has matching value and
	 * code.
	 */
	private FunctionType(int value, int code) {
		super(value, code);
	}
}
