/*
 * Holds a point and its load for grouping analysis. The load starts at -1, and setLoad accepts
 * only zero or more.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;

/**
 * 分组分析中的点信息，包含点坐标和负载量。
 */
public class GroupPointInfo
{
	private Point2D point;

	private int load;

	/**
	 * 构造一个新的分组点对象。
	 */
	public GroupPointInfo()
	{
		load = -1;

		point = new Point2D(0, 0);
	}

	/**
	 * 根据指定的分组点对象构造一个新的分组点对象。
	 * 
	 * @param groupPointInfo
	 * 指定的分组点对象
	 */
	public GroupPointInfo(GroupPointInfo groupPointInfo)
	{
		// Throws NullPointerException for a null source. The Point2D is shared with the source
		// rather than copied.
		load = groupPointInfo.load;

		point = groupPointInfo.point;

	}

	/**
	 * 获取该点的负载量。
	 */
	public int getLoad()
	{
		return load;
	}

	/**
	 * 设置该点的负载量。
	 * 
	 * @param value
	 * 负载量
	 */
	public void setLoad(int value)
	{
		// Zero is accepted and only negatives throw, so the -1 default can come only from the
		// no-argument constructor.
		if (value < 0)
		{
			String message = InternalResource.loadString("Load",
					"Global_IDShouldGreaterThanZero", "networkanalyst_resources");
			throw new IllegalArgumentException(message);

		}
		load = value;
	}

	/**
	 * 获取该点的坐标。
	 * 
	 * @return 该点的坐标。
	 */
	public Point2D getPoint()
	{
		return point;
	}

	/**
	 * 设置该点的坐标。
	 * 
	 * @param point
	 * 该点的坐标。
	 */
	public void setPoint(Point2D point)
	{
		this.point = point;

	}

}
