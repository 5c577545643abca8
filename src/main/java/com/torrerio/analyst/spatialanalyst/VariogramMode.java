/*
 * Defines three fixed variogram model instances on the shared Enum base, each passing one number
 * as both arguments; the private constructor allows no others.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * <p> 变异函数模型类型的枚举。 </p>
 */
public class VariogramMode extends com.torrerio.data.Enum
{
	/**
	 * @brief 指数模型
	 */
	public static final VariogramMode EXPONENTIAL = new VariogramMode(0, 0);
	/**
	 * @brief 高斯模型
	 */
	public static final VariogramMode GAUSSIAN = new VariogramMode(1, 1);
	/**
	 * @brief 球形模型
	 */
	public static final VariogramMode SPHERICAL = new VariogramMode(9, 9);

	private VariogramMode(int value, int offset)
	{
		super(value, offset);
	}
}
