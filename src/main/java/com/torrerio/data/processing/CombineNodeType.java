package com.torrerio.data.processing;

/**
 * How the oblique photography builder combines nodes when it builds the levels of detail. Only
 * ALL, the default, is named by the code; its value is numbered plainly.
 */
public final class CombineNodeType extends com.torrerio.data.Enum {
	private CombineNodeType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Both the Java value and the engine value are 0, so the code reaches native code unchanged.
	 */
	public static final CombineNodeType ALL = new CombineNodeType(0, 0);
}
