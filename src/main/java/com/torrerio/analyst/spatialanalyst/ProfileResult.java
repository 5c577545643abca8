/*
 * Carries the two lines computed by a terrain profile analysis: the profile line and the line of
 * XY coordinates. The package-private constructor takes the profile first and the XY line second,
 * which is the reverse of the order the fields are declared in.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.GeoLine;

/**
 * @Class 地形剖面分析结果类
 * @Description 该类详细描述了用户在对地形剖面分析后结果类型定义和属性设置
 */

public class ProfileResult
{
	private GeoLine	xyCoordinate;
	private GeoLine	profile;

	ProfileResult(GeoLine profileComputedResult, GeoLine xyCoordinateComputedResult)

	{
		this.profile = profileComputedResult;
		this.xyCoordinate = xyCoordinateComputedResult;

	}

	/**
	 * @return 地形剖面线的XY坐标集合结果
	 */

	public GeoLine getXYCoordinate()
	{
		return xyCoordinate;
	}

	/**
	 * @return 地形剖面Z坐标的集合结果
	 */

	public GeoLine getProfile()
	{
		return profile;
	}
}
