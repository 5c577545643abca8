package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Enum;

/**
 * Typed constant set over com.torrerio.data.Enum; the private constructor means SUM through MEDIAN
 * are the only instances, each with matching index and value 0 to 4.
 */
public class AggregationType extends Enum {
	
	private AggregationType(int index, int value) {
		super(index, value);
	}
	/** 
	求和：对聚合栅格值的要素区域所覆盖的源栅格值进行求和。
	*/
	public static final AggregationType SUM = new AggregationType(0, 0);

	/** 
	最小值：对聚合栅格值的要素区域所覆盖的源栅格值取最小值。
	*/
	public static final AggregationType MIN = new AggregationType(1, 1);

	/** 
	最大值：对聚合栅格值的要素区域所覆盖的源栅格值取最大值。
	*/
	public static final AggregationType MAX = new AggregationType(2, 2);


	/** 
	平均值：对聚合栅格值的要素区域所覆盖的源栅格值进行均值运算。
	*/
	public static final AggregationType AVERRAGE = new AggregationType(3, 3);


	/** 
	中值：对聚合栅格值的要素区域所覆盖的源栅格值进行中值运算。
	*/
	public static final AggregationType MEDIAN = new AggregationType(4, 4);

	

	
}
