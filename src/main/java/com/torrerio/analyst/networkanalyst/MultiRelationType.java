/*
 * Fixed set of point-to-point relation kinds, each passing the same number as both base Enum
 * constructor values.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * 多交通线路网中，点与点的关联方式。
 */

public class MultiRelationType extends com.torrerio.data.Enum{

	private MultiRelationType(int intValue, int ugcValue) {
		super(intValue, ugcValue);
	}

	/**
	 * 直梯。
	 */
	public final static MultiRelationType STRAIGHTLADDER = new MultiRelationType(1, 1) ;
	
	/**
	 * 扶梯。
	 */
	public final static MultiRelationType ESCALATOR = new MultiRelationType(2, 2) ;
	
	/**
	 * 楼梯。
	 */
	public final static MultiRelationType STAIRS = new MultiRelationType(3, 3) ;
	
}
