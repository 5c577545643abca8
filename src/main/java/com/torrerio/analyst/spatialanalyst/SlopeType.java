/*
 * Three units for expressing slope: degrees, radians or percent. Each constant passes one number
 * twice to the base Enum, and the private constructor allows no others.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 坡度的计算方式类。
 *
 */
public class SlopeType extends com.torrerio.data.Enum {
	/**
	 * 坡度以度的方式表示。
	 */
	public final static SlopeType DEGREE = new SlopeType(1, 1);
	/**
	 * 坡度以弧度的方式表示。
	 */
	public final static SlopeType RADIAN = new SlopeType(2, 2);
	/**
	 * 坡度以百分比的形式表示。
	 */
	public final static SlopeType PERCENT = new SlopeType(3, 3);

	private SlopeType(int value, int value2) {
		super(value, value2);
	}

}
