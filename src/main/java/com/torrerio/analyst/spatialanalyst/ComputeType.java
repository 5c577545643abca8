/*
 * Fixed set of three neighbour scopes (cell, zone, all). Index and value are both 0 to 2, and the
 * private constructor prevents other instances.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Enum;

public class ComputeType extends Enum {
	
	private ComputeType(int index, int value) {
		super(index, value);
	}
	/** 
	单元的唯一的邻点。
	*/
	public static final ComputeType CELL = new ComputeType(0, 0);
	/** 
	根独立分区中的单元的全部的唯一邻点。
	*/
	public static final ComputeType ZONE = new ComputeType(1, 1);

	/** 
	全部的唯一邻点。
	*/
	public static final ComputeType ALL = new ComputeType(2, 2);
}
