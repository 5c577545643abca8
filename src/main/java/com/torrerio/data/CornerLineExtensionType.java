/*
 * Five corner-line extension kinds as Enum constants, each using the same number, 0 through 4, for
 * value and ugcValue.
 */
package com.torrerio.data;

public class CornerLineExtensionType extends Enum {


	/**
	 * Private constructor, so no instances exist beyond these five.
	 */
	private CornerLineExtensionType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public final static CornerLineExtensionType OutLine = new CornerLineExtensionType(0, 0);

	public final static CornerLineExtensionType OutFrame = new CornerLineExtensionType(1, 1);

	public final static CornerLineExtensionType SingleLineFrame = new CornerLineExtensionType(2, 2);

	public final static CornerLineExtensionType InLine = new CornerLineExtensionType(3, 3);

	public final static CornerLineExtensionType InFrame = new CornerLineExtensionType(4, 4);
}
