package com.torrerio.analyst.spatialanalyst;

public class TerrainStatisticType extends com.torrerio.data.Enum{
	/**
	 * The public value equals the value passed to native code; UNIQUE is the parameter default.
	 */
	private TerrainStatisticType(int value, int ugc){
		super(value, ugc);
	}
	/**
	 * 保持原值不变。
	 */
	public final static TerrainStatisticType UNIQUE = new TerrainStatisticType(1, 1);
	/**
	 * 落在该栅格单元中的多个 Z 值取平均值。
	 */
	public final static TerrainStatisticType MEAN = new TerrainStatisticType(2, 2);
	/**
	 * 落在该栅格单元中的多个 Z 值取最小值。
	 */
	public final static TerrainStatisticType MIN = new TerrainStatisticType(3, 3);
	/**
	 * 落在该栅格单元中的多个 Z 值取最大值。
	 */
	public final static TerrainStatisticType MAX = new TerrainStatisticType(4, 4);
	/**
	 * 落在该栅格单元中的多个 Z 值取众值。
	 */
	public final static TerrainStatisticType MAJORITY = new TerrainStatisticType(5, 5);
	/**
	 * 落在该栅格单元中的多个 Z 值取中间值。
	 */
	public final static TerrainStatisticType MEDIAN = new TerrainStatisticType(6, 6);
}
