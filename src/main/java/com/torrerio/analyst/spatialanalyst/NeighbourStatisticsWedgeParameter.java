/*
 * Holds the radius and the start and end angles of a wedge-shaped neighbourhood for neighbourhood
 * statistics. All three start at 0, and the setters store values without checking their range or
 * whether the start angle comes before the end angle. The copy constructor passes the source to
 * the base class and then copies the three wedge values. getShapeType always reports WEDGE.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * @Class 扇形邻域统计分析参数类
 * @Description 该类详细描述了用户在对扇形邻域统计分析时的设置参数，如邻域形态类型、半径、起始角度和终止角度等
 */
public class NeighbourStatisticsWedgeParameter extends NeighbourStatisticsParameter
{
	private double radius = 0;
	private double startAngle = 0;
	private double endAngle = 0;

	public NeighbourStatisticsWedgeParameter()
	{
		super();
	}

	/**
	 * @Description 克隆函数
	 * @param parameter 用做被拷贝的扇形邻域统计分析设置参数
	 */
	public NeighbourStatisticsWedgeParameter(NeighbourStatisticsWedgeParameter parameter)
	{
		super(parameter);
		this.radius = parameter.radius;
		this.startAngle = parameter.startAngle;
		this.endAngle = parameter.endAngle;

	}

	public NeighbourShapeType getShapeType()
	{
		return NeighbourShapeType.WEDGE;
	}

	public double getRadius()
	{
		return this.radius;
	}

	public void setRadius(double value)
	{
		this.radius = value;
	}

	public double getStartAngle()
	{
		return this.startAngle;
	}

	public void setStartAngle(double value)
	{
		this.startAngle = value;
	}

	public double getEndAngle()
	{
		return this.endAngle;
	}

	public void setEndAngle(double value)
	{
		this.endAngle = value;
	}
}
