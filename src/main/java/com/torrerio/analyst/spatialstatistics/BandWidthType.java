/*
 * Three bandwidth choices: find the best one by AICc or by cross-validation, or use a given
 * bandwidth, with Java and UGC values 1, 2 and 3 kept equal.
 */
package com.torrerio.analyst.spatialstatistics;

/** 
 * 带宽类型的枚举类，获取CV和AICC的函数返回相应的带宽类型，该类型是整形数。
*/
public class BandWidthType extends com.torrerio.data.Enum
{
	/**
	 * 构造方法
	 * @param value
	 * @param ugcValue
	 */
	private BandWidthType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
	
	/**
	 * 采用赤池信息量准则来获取最佳带宽
	 */
	public static final BandWidthType AICC = new BandWidthType(1, 1);
	/**
	 * 采用交叉验证法来获取最佳带宽
	 */
	public static final BandWidthType CV = new BandWidthType(2, 2);
	/**
	 * 采用规定的带宽
	 */
	public static final BandWidthType BANDWIDTH = new BandWidthType(3, 3);
}
