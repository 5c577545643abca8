/*
 * Two aggregation modes whose Java and native codes are equal: COMBINE is 0 and APPEND is 1, sent
 * through S3MLayerAggregatorSetting.setMode.
 */
package com.torrerio.data.processing;

/**
 * @Title  S3M图层聚合模式
 */
public final class S3MLayerAggregatorMode extends com.torrerio.data.Enum {
	
	private S3MLayerAggregatorMode(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * 合并模式。将多个s3mb文件合并为一个s3mb文件，要求群组名不重复。
	 */
	public final static S3MLayerAggregatorMode COMBINE = new S3MLayerAggregatorMode(0, 0);

	/**
	 * 追加模式。将多个s3mb文件合并为一个s3mb文件，在多模型组名重复时不合并，添加id信息。
	 */
	public final static S3MLayerAggregatorMode APPEND = new S3MLayerAggregatorMode(1, 1);


}
