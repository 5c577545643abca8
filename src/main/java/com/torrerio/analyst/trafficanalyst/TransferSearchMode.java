package com.torrerio.analyst.trafficanalyst;

/**
 * 换乘线路查询模式类。 <br>
 * 用于设置进行换乘线路查询时的查询模式
 */
public class TransferSearchMode extends com.torrerio.data.Enum {

	/**
	 * The UGC value equals the Java value: 0 for ID, 1 for POINT.
	 */
	private TransferSearchMode(int value, int ugcValue) {

		super(value, ugcValue);

	}
	/**
	 * 查找对象为换乘站点 ID。 <br>
	 * 根据指定的换乘站点 ID。<br>
	 * 其对应 TransferAnalyst 中 GetStops 方法返回的站点集合中的序号。
	 */
	public static final TransferSearchMode ID = new TransferSearchMode(0, 0);

	/**
	 * 查找对象为换乘站点的位置坐标。 <br>
	 * 以指定的位置坐标点进行查找。返回该点一定范围内的换乘站点，该范围可通过 Setting 的 WalkingTolerance属性进行设置。
	 */
	public static final TransferSearchMode POINT = new TransferSearchMode(1, 1);
}
