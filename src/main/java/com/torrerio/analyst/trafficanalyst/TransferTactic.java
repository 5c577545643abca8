/*
 * Lists the four best-transfer tactics as fixed constants, each passing the same number as its
 * Java value and its native value to the shared Enum base; the private constructor allows no
 * others.
 */
package com.torrerio.analyst.trafficanalyst;

/**
 * 交通网络分析-最佳换乘策略枚举类。<br>换乘策略对象通过设置换乘策略枚举值，设置交通最佳换乘分析时对换乘策略的设定.
 */
public class TransferTactic extends com.torrerio.data.Enum {

	private TransferTactic(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 换乘次数最少
	 */
	public static final TransferTactic LESS_TRANSFER  = new TransferTactic(0,0);
	
	/**
	 * 距离最短
	 */
	public static final TransferTactic MIN_DISTANCE  = new TransferTactic(1,1);

	/**
	 * 步行距离最少
	 */
	public static final TransferTactic LESS_WALK  = new TransferTactic(2,2);

	/**
	 * 时间最短策略
	 */
	public static final TransferTactic LESS_TIME  = new TransferTactic(3,3);

}
