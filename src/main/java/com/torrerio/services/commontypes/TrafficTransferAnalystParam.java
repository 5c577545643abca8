package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Title: TrafficTransferAnalystParam
 * </p>
 * <p>
 * Description: TrafficTransferAnalystParam 类，表示交通换乘分析服务的模型参数类。
 * </p>
 */
public class TrafficTransferAnalystParam implements Serializable {
	/**
	 * Plain holder filled by the caller; nothing here checks that the datasets or field names are
	 * set.
	 */
	public DatasetInfo lineDatasetInfo;// 公交线路数据集信息。
	public DatasetInfo stopDatasetInfo;// 公交站点数据集信息。
	public DatasetInfo networkDatasetInfo;// 交通换乘模型数据集信息。
	public String lineNameField;// 线路名称字段。
	public String stopNameField;// 站点名称字段。
	public String weightField;// 分析使用的权重字段。
	public int[] priorLines;// 优先线路ID数组，为空时不设置优先线路。
	public boolean loadModel;// 是否重新加载模型，为 false 时使用已加载的模型。
}
