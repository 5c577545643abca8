package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Title: TrafficTransferResult
 * </p>
 * <p>
 * Description: TrafficTransferResult 类，表示交通换乘分析结果类。
 * </p>
 */
public class TrafficTransferResult implements Serializable {
	public TrafficTransferGuide[] guides;// 换乘指南数组。
	/**
	 * Nothing ties message to guides; a caller checks both.
	 */
	public String message;// 分析出错时的异常信息。
}
