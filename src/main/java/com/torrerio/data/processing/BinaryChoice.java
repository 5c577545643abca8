/*
 * Two fixed constants, FIRST and SECOND, built on the shared Enum base with value and ugcValue
 * both 0 or both 1.
 */
package com.torrerio.data.processing;

final class BinaryChoice extends com.torrerio.data.Enum {

	private BinaryChoice(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 第一个。
	 */
	public static final BinaryChoice FIRST = new BinaryChoice(0, 0);

	/**
	 * 第二个。
	 */
	public static final BinaryChoice SECOND = new BinaryChoice(1, 1);
}
