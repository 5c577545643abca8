/*
 * Two text position constants, Out and Middle, whose value and ugcValue are 0 and 1.
 */
package com.torrerio.data;


public class CornerTextPositionType extends Enum {

	private CornerTextPositionType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final CornerTextPositionType Out = new CornerTextPositionType(0, 0);
	public static final CornerTextPositionType Middle = new CornerTextPositionType(1, 1);
}
