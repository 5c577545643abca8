/*
 * Four start corners as closed Enum constants, each passing the same number, 0 through 3, as both
 * value and ugcValue to the Enum base.
 */
package com.torrerio.data;


public class CornerFillStartMode extends Enum {

	/**
	 * Private, so the four constants below are the only instances.
	 */
	private CornerFillStartMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final CornerFillStartMode LEFTTOP = new CornerFillStartMode(0, 0);

	public static final CornerFillStartMode LEFTBOTTOM = new CornerFillStartMode(1, 1);
	public static final CornerFillStartMode RIGHTBOTTOM = new CornerFillStartMode(2, 2);
	public static final CornerFillStartMode RIGHTTOP = new CornerFillStartMode(3, 3);
}
