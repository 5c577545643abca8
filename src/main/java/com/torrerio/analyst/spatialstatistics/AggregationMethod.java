/*
 * Fixed set of three flow aggregation choices (grid polygons, aggregation polygons and snapping to
 * nearby nodes), each built with matching Java and UGC values 1, 2 and 3.
 */
package com.torrerio.analyst.spatialstatistics;

/** 
 * 流向聚合方法
*/
public class AggregationMethod extends com.torrerio.data.Enum {

	/*
	 * 构造方法
	 */
	private AggregationMethod(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 网格面聚合
	 */
	public static final AggregationMethod NETWORKPOLYGONS = new AggregationMethod(1, 1);

	/**
	 * 聚合面聚合
	 */
	public static final AggregationMethod AGGREGATIONPOLYGONS = new AggregationMethod(2, 2);

	/**
	 * 节点聚合
	 */
	public static final AggregationMethod SNAPNEARBYPOINTS = new AggregationMethod(3, 3);
}
