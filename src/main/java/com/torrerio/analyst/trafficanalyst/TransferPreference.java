/*
 * Typed constants for transfer path preferences. Each constant passes the same number as both its
 * value and its native value to the base Enum; the numbers used are 0, 1, 3 and 4.
 */
package com.torrerio.analyst.trafficanalyst;

/**
 * 公交换乘路径分析的偏好条件。 <br>
 * 公交换乘路径分析的偏好信息，可根据实际需要设置最佳路径分析的偏好条件(详见枚举值描述)。
 */
public class TransferPreference extends com.torrerio.data.Enum {
	
	/**
	 * The constructor is private, so only the four constants declared here can exist.
	 */
	private TransferPreference(int value,int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 公交换乘路线偏好。 <br>
	 * 路线不受路线条件限制。该条件下路线会进行最小化整体阻值优化，即，该路线是所有分析中总阻值最小（时间、费用等）。
	 */
	public static final TransferPreference NONE = new TransferPreference(0, 0);
	/**
	 * 公交优先。 <br>
	 * 路线仅于公交线路间进行换乘分析，即路线中不出现地铁线路。
	 */
	public static final TransferPreference BUS = new TransferPreference(1, 1);
	/**
	 * 地铁优先。 <br>
	 * 路线仅于地铁线路间进行换乘分析，即路线中不出现公交线路。 
	 */
	public static final TransferPreference SUBWAY = new TransferPreference(3, 3);
	/**
	 * 不乘坐地铁。 <br>
	 * 路线是公交与地铁线路之间的换乘分析，同时尽量减少地铁线路出现。
	 */
	public static final TransferPreference NO_SUBWAY = new TransferPreference(4, 4);

}
