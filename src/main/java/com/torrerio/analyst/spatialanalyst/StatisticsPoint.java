package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Point2D;

/**
 * <p>
 * 点权重类，用于创建内核密度分析时的用于公共计算的加权后的点的信息。
 * </p>
 * <p>
 * 点权重类即加权后的所计算的点的具体信息，包括点的权重值和具体的点地理坐标信息。
 * </p>
 */
public class StatisticsPoint
{
	/**
	 * Left null by the no-argument constructor until setPoint is called.
	 */
	private Point2D point;
	/**
	 * No range check; any int is stored, including zero and negatives.
	 */
	private int statisticsCount;
	
	/**
	 * StatisticsPoint 的构造函数。
	 */
	public StatisticsPoint()
	{
		// Defaults to 1 here and in the single-argument constructor, so a point built without a
		// count weighs as one.
		this.statisticsCount = 1;		
	}

	/**
	 * 根据给定的点位置信息构造 StatisticsPoint 对象。
	 * @param point 点位置信息。
	 */
	public StatisticsPoint(Point2D point)
	{
		this.point = point;
		this.statisticsCount = 1;
	}
	
	/**
	 * 根据给定的点位置信息和相应的统计字段值构造 StatisticsPoint 对象。
	 * @param point 点位置信息。
	 * @param statisticsCount 统计字段值。
	 */
	public StatisticsPoint(Point2D point, int statisticsCount)
	{
		this.point = point;
		// Taken as given, with no validation, unlike the default of 1.
		this.statisticsCount = statisticsCount;
	}
	
	/**
	 * 获取点位置信息。
	 * @return 点位置信息。
	 */
	public Point2D getPoint()
	{
		return this.point;
	}
	
	/**
	 * 设置点位置信息。
	 * @param point 点位置信息。
	 */
	public void setPoint(Point2D point)
	{
		this.point = point;
	}
	
	/**
	 * 获取统计字段值。
	 * @return 统计字段值。
	 */
	public int getStatisticsCount()
	{
		return this.statisticsCount;
	}
	
	/**
	 * 设置统计字段值。
	 * @param statisticsCount 统计字段值。
	 */
	public void setStatisticsCount(int statisticsCount)
	{
		this.statisticsCount = statisticsCount;
	}
}
