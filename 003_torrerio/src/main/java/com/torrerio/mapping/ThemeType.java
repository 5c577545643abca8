package com.torrerio.mapping;

/**
 * @brief  专题图类型。
 * <p>
 * 支持的专题图类型包括单值专题图、分段专题图、点密度专题图、统计专题图、
 * 等级符号专题图、标签专题图、栅格分段专题图和栅格单值专题图。
 * </p>
 */
public final class ThemeType extends com.torrerio.data.Enum {

	/**
	 * @brief  单值专题图的类型值。
	 * <p>
	 * 单值专题图使用范围、年度、分类编码等专题值，对不同类型的地物设置不同的风格，
	 * 以突出地物的类型差异，如不同的土地利用类型、不同地质类型等。
	 * </p>
	 */
	public final static ThemeType UNIQUE = new ThemeType (1, 1);
	
	/**
	 * @brief  分段专题图的类型值。
	 * <p>
	 * 分段专题图将专题值按照一定的规则分成若干段，对同段内的地物赋予相同的风格，
	 * 并与图例中的风格一一对应，以突出地物的分布特征，如人均 GDP 分布图、
	 * 降水量分布图等。
	 * </p>
	 */
	public final static ThemeType RANGE = new ThemeType(2, 2);
	
	/**
	 * @brief  点密度专题图的类型值。
	 * <p>
	 * 点密度专题图用于描述专题要素在地图上分布的疏密程度。密度是在范围内点的个数，
	 * 点的比例不随等级变化，密度是相对不变的，如人口密度分布图。
	 * </p>
	 */
	public final static ThemeType DOTDENSITY = new ThemeType(5, 5);
	
	/**
	 * @brief  统计专题图的类型值。
	 * <p>
	 * 统计专题图的统计图表可以是柱状图、饼状图、雷达图以及折线图。统计专题图对
	 * 具有属性信息中的数值进行统计分析，并将分析结果以统计图表的形式展现在地
	 * 图上，用于对两个或两个以上统计指标的场合，如环保图、GDP排名图等等。
	 * </p>
	 */
	public final static ThemeType GRAPH = new ThemeType(3, 3);
	
	/**
	 * @brief  等级符号专题图的类型值。
	 * <p>
	 * 等级符号专题图是在地图上专题要素的中心位置或图形中心位置标上一种符号。
	 * 这些符号在一定的范围内都有等级之分，能按照数值的大小分级，用来表现专
	 * 题信息的数量相对状况，如行政区人口分布图、商品给值分布图等。
	 * </p>
	 */
	public final static ThemeType GRADUATEDSYMBOL = new ThemeType(4, 4);
	
	/**
	 * @brief  标签专题图的类型值。
	 */
	public final static ThemeType LABEL = new ThemeType(7, 7);
	
	public final static ThemeType GRIDRANGE = new ThemeType(12, 12);
	
	public final static ThemeType GRIDUNIQUE = new ThemeType(11, 11);
	
	
	/**
	 * Each type passes the same number as value and ordinal. The numbers skip values and do not
	 * follow declaration order (GRAPH is 3, DOTDENSITY 5), so a new type needs a number not
	 * already used here. The private constructor keeps the set fixed.
	 */
	private ThemeType (int value, int ordinal) {
		super(value, ordinal);
	}
}
