/*
 * Fixed set of three bounds choices (intersection, union, custom). Index and value are both 1 to
 * 3, and the private constructor forbids other instances.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Enum;

public class BoundsType extends Enum {
	
	private BoundsType(int index, int value) {
		super(index, value);
	}
	
	/** 
	输入栅格的交集。
	*/
	public static final BoundsType INTERSECTION = new BoundsType(1, 1);
	/** 
	输入栅格的并集。
	*/
	public static final BoundsType UNION = new BoundsType(2, 2);

	/** 
	用户自定义。
	*/
	public static final BoundsType CUSTOM = new BoundsType(3, 3);

	
}
