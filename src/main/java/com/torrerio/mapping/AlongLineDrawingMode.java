package com.torrerio.mapping;

/**
 * How the characters of a label placed along a line are drawn.
 * Nothing names the native values: they are numbered plainly.
 */
public final class AlongLineDrawingMode extends com.torrerio.data.Enum {
	/**
	 * The constructor is private, so WHOLE and CHARACTER are the only instances; each passes one
	 * number as both of its values.
	 */
	private AlongLineDrawingMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * The label as one piece.
	 */
	public static final AlongLineDrawingMode WHOLE = new AlongLineDrawingMode(0, 0);

	/**
	 * Character by character.
	 */
	public static final AlongLineDrawingMode CHARACTER = new AlongLineDrawingMode(1, 1);
}
