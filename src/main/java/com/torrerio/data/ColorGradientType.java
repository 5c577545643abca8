package com.torrerio.data;

/**
 * Colour gradient used to colour the items of a default theme. Only the gradients the callers
 * name are here; their values are numbered plainly.
 */
public final class ColorGradientType extends Enum {
	private ColorGradientType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Value and native value are both 0 to 2, in the order listed.
	 */
	public static final ColorGradientType YELLOWRED = new ColorGradientType(0, 0);

	public static final ColorGradientType TERRAIN = new ColorGradientType(1, 1);

	public static final ColorGradientType GREENORANGEVIOLET = new ColorGradientType(2, 2);
}
