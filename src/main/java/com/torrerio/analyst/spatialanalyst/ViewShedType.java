/*
 * Defines two fixed view-shed result kinds, intersection (0) and union (1), as Enum base
 * instances; the private constructor allows no others.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * <p> 可视域分析结果类型的枚举。 </p>
 *
 */
public final class ViewShedType extends com.torrerio.data.Enum
{
	/**
	 * @brief 交集
	 */
	public static final ViewShedType ViewShedIntersect = new ViewShedType(0, 0);
	/**
	 * @brief 并集
	 */
	public static final ViewShedType ViewShedUnion = new ViewShedType(1, 1);

	private ViewShedType(int value, int ordinal)
	{
		super(value, ordinal);
	}
}
