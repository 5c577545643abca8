package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Title: TrafficTransferGuide
 * </p>
 * <p>
 * Description: TrafficTransferGuide 类，表示一条换乘指南（一个换乘方案）。
 * </p>
 */
public class TrafficTransferGuide implements Serializable {
	public TrafficTransferGuideItem[] items;// 换乘指南项数组，按乘车顺序排列。
	/**
	 * Totals are stored as given, not summed from the items here.
	 */
	public double totalDistance;// 换乘方案的总距离。
	public double totalWeight;// 换乘方案的总花费（权重）。
}
