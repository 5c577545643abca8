package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Title: TrafficTransferGuideItem
 * </p>
 * <p>
 * Description: TrafficTransferGuideItem 类，表示换乘指南中的一段乘车（一条线路上从上车站点到下车站点）。
 * </p>
 */
public class TrafficTransferGuideItem implements Serializable {
	/**
	 * One ride on one line; IDs and names are set side by side and not checked against each other.
	 */
	public int lineID;// 乘坐线路ID。
	public String lineName;// 乘坐线路名称。
	public int startStopID;// 上车站点ID。
	public String startStopName;// 上车站点名称。
	public int endStopID;// 下车站点ID。
	public String endStopName;// 下车站点名称。
	public double distance;// 本段乘车距离。
	public double weight;// 本段乘车花费（权重）。
}
