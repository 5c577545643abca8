/*
 * Holds the width and height of a rectangular neighbourhood for neighbourhood statistics. Both
 * sizes start at 0, and the setters store any value without a range check. The copy constructor
 * lets the base class copy its share and then copies the two sizes. getShapeType always reports
 * RECTANGLE whatever sizes are set.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @Class 矩形邻域分析参数类
 * @Description 该类详细描述了用户在对矩形邻域分析时的设置参数，如邻域形态类型、矩形的长度和宽度等
 */
public class NeighbourStatisticsRectangleParameter extends NeighbourStatisticsParameter
{
	private double width = 0;
	private double height = 0;

	public NeighbourStatisticsRectangleParameter()
	{
		super();
	}

	/**
	 * * @Description 克隆函数
	 * 
	 * @param parameter 用做被拷贝的矩形邻域统计分析设置参数
	 */
	public NeighbourStatisticsRectangleParameter(NeighbourStatisticsRectangleParameter parameter)
	{
		super(parameter);
		this.width = parameter.width;
		this.height = parameter.height;

	}

	public NeighbourShapeType getShapeType()
	{
		return NeighbourShapeType.RECTANGLE;
	}

	public double getWidth()
	{
		return this.width;
	}

	public double getHeight()
	{
		return this.height;
	}

	public void setWidth(double value)
	{
		this.width = value;
	}

	public void setHeight(double value)
	{
		this.height = value;
	}
}
