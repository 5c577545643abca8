/*
 * Lists the four combinations of open and closed range ends, each passing one number as both value
 * and ugcvalue.
 */
package com.torrerio.data;

public final class RangeType extends Enum {
	
	private RangeType(int value, int ugcvalue){
		super(value, ugcvalue);
	}
	
	public static final RangeType CLOSE_CLOSE = new RangeType(1, 1);

	public static final RangeType OPEN_CLOSE = new RangeType(2, 2);

	public static final RangeType CLOSE_OPEN = new RangeType(3, 3);

	public static final RangeType OPEN_OPEN = new RangeType(4, 4);
}
