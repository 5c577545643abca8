/*
 * Bundles the settings for one query: the layers to search, paging by start record and expected
 * count, feature type, custom parameters and what the result should return. The copy constructor
 * deep-copies the layer parameters. standardize clamps the paging values.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Title: QueryParam
 * </p>
 * <p>
 * Description: QueryParam 类，表示查询的参数设置类。
 * </p>
 */
public class QueryParam implements Serializable {
	public QueryLayerParam[] queryLayerParams;// 待查询图层
	public int startRecord;// 起始记录
	public int expectCount;// 期望返回的记录数
	public FeatureType networkType;// 线或者点
	public String customParams;// 自定义参数
	public ReturnResultSetInfo returnResultSetInfo;// 返回对象状态

	/**
	 * Defaults are line features, 100000 expected records, and both attributes and geometry
	 * returned.
	 */
	public QueryParam() {
		this.networkType = FeatureType.LINE;
		this.expectCount = 100000;
		this.returnResultSetInfo = ReturnResultSetInfo.RETURNATTRIBUTEANDGEOMETRY;
	}
	
	/**
	 * QueryParam 构造函数
	 * 
	 * @param queryParam
	 *            - 待复制的查询参数对象。
	 */
	public QueryParam(QueryParam queryParam) {
		if (queryParam == null) {
			throw new IllegalArgumentException("不能用空对象来构造QueryParam");
		}
		// Each layer parameter is deep-copied; null slots stay null.
		if (queryParam.queryLayerParams != null) {
			this.queryLayerParams = new QueryLayerParam[queryParam.queryLayerParams.length];
			for (int i = 0; i < queryParam.queryLayerParams.length; i++) {
				if (queryParam.queryLayerParams[i] != null) {
					this.queryLayerParams[i] = new QueryLayerParam(queryParam.queryLayerParams[i]);
				}
			}
		}
		// The copy constructor does not run the default constructor, so when the source holds null
		// these fields stay null rather than taking the defaults.
		if(queryParam.networkType!=null){
			this.networkType = queryParam.networkType;
		}
		if(queryParam.returnResultSetInfo!=null){
			this.returnResultSetInfo = queryParam.returnResultSetInfo;
		}
		this.customParams = queryParam.customParams;
		this.startRecord = queryParam.startRecord;
		this.expectCount = queryParam.expectCount;
	}

	/**
	 * QueryParam 类标准化方法。 如果 startRecord 小于1，将其置为0；如果 expectCount 小于1，将其置为0。
	 */
	public void standardize() {
		// Values below 1 become 0. For example, startRecord -5 becomes 0, while 1 stays 1;
		// expectCount 0 stays 0.
		if (this.startRecord < 1) {
			this.startRecord = 0;
		}
		if (this.expectCount < 1) {
			this.expectCount = 0;
		}
	}
}
