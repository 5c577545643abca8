package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.GeoLine;

/**
 *
 * @Class 最佳路径分析结果类
 * @Description 该类为最佳路径点分析的结果类，描述了一条路径的路径线几何体和路径阻力值
 */

public class PathLineResult
{

	private GeoLine	pathLine;
	private double	cost;

	/**
	 * @param pathLine 最佳路径值，即最佳路线几何
	 * @param cost 分析代价值，即阻力值
	 */

	PathLineResult(GeoLine pathLine, double cost)
	{
		this.pathLine = pathLine;
		this.cost = cost;
	}

	/**
	 * @return 返回路径的路径线几何体
	 */

	public GeoLine getPathLine()
	{
		return pathLine;
	}

	/**
	 * @return 经过这条路径后的路径阻力值
	 */

	public double getCost()
	{
		return cost;
	}
}
