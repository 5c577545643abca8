/*
 * Two interpolation constants, PROXIMITY as 0 and BILLINEAR as 1, each with the same value and ugc
 * value.
 */
package com.torrerio.data.processing;

public class RasterizationInterpolationMethod extends com.torrerio.data.Enum {

	private RasterizationInterpolationMethod(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final RasterizationInterpolationMethod PROXIMITY = new RasterizationInterpolationMethod(0, 0);

	public static final RasterizationInterpolationMethod BILLINEAR = new RasterizationInterpolationMethod(1, 1);
}
