/*
 * Closed set of rules for overlapping cells, passed to RasterMosaic.mosaic as rasterJoinOperation
 * and converted there with InternalEnum.getUGCValue. Declaration order differs from numeric order,
 * and each constant repeats one number as value and ugcValue.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 数据集合并过程中相关数据处理方式。
 */
public class RasterJoinType extends com.torrerio.data.Enum 
{
	/**
	 * 枚举值——Max,取最大像素值
	 */
	public static final RasterJoinType RJMMAX = new RasterJoinType(2,2);
	/**
	 * 枚举值——Min,取最小像素值
	 */
	public static final RasterJoinType RJMMIN = new RasterJoinType(3,3);
	/**
	 * 枚举值——Mean,取平均像素值
	 */
	public static final RasterJoinType RJMMean = new RasterJoinType(4,4);
	/**
	 * 枚举值——First,相交区域取左上角数据集取值
	 */
	public static final RasterJoinType RJMFIRST = new RasterJoinType(0,0);
	/**
	 * 枚举值——Last,相交区域取右下角数据集取值
	 */
	public static final RasterJoinType RJMLAST = new RasterJoinType(1,1);
	
    private RasterJoinType(int value,int ugcValue) {
		super(value,ugcValue);
	}
}
