/*
 * Read-only result of a surface expression analysis, pairing the maximum and minimum values with
 * the point sets where each occurs.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Point2Ds;

public class ExtremumInfo {
	private double maxValue;
	private double minValue;
	private Point2Ds maxPoints;
	private Point2Ds minPoints;

	/**
	 * Package-private, so only code in this package can create results. The point sets are stored
	 * as passed in and returned by the getters without copying.
	 */
	ExtremumInfo(double maxValue, double minValue, Point2Ds maxPoints, Point2Ds minPoints) {
		this.maxValue = maxValue;
		this.minValue = minValue;
		this.maxPoints = maxPoints;
		this.minPoints = minPoints;
	}
	
	/**
	 * 表面分析计算引擎的表达式分析结果最大值。
	 */
	public double getMaxValue() {
		return this.maxValue;
	}

	/**
	 * 表面分析计算引擎的表达式分析结果最小值。
	 */
	public double getMinValue() {
		return this.minValue;
	}

	/**
	 * 返回表面分析计算引擎的表达式分析结果最大值的点集合。
	 */
	public Point2Ds getMaxPoints() {
		return this.maxPoints;
	}

	/**
	 * 返回表面分析计算引擎表达式分析结果最小值的点集合。
	 */
	public Point2Ds getMinPoints() {
		return this.minPoints;
	}
}
