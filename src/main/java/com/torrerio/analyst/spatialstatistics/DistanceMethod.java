/*
 * Lists the two distance calculations offered; each constant has the same number for value and
 * ugcValue and is one of only two instances.
 */
package com.torrerio.analyst.spatialstatistics;

public class DistanceMethod extends com.torrerio.data.Enum {
	private DistanceMethod(int value, int ugcValue)
	{
	 super(value, ugcValue);
	}
	/**
	 *<p>
	 *欧式距离计算方法。
	 *</p>
	 */
	public static final DistanceMethod EUCLIDEAN = new DistanceMethod(1, 1);	
	/**
	 *<p>
	 *曼哈顿距离计算方法。
	 *</p>
	 */
	public static final DistanceMethod MANHATTAN = new DistanceMethod(2, 2);
}
