package com.torrerio.data;

/**
 * Colour space an image layer is displayed in. RGB is 1, a three-band space as the layer settings
 * count it.
 */
public final class ColorSpaceType extends Enum {
	private ColorSpaceType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * This is the only constant, and both of its values are 1.
	 */
	public static final ColorSpaceType RGB = new ColorSpaceType(1, 1);
}
