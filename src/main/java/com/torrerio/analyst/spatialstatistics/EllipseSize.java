/*
 * Defines three ellipse sizes as the only instances of this Enum subtype, numbered 1 to 3 with
 * matching value and ugcValue.
 */
package com.torrerio.analyst.spatialstatistics;

public class EllipseSize extends com.torrerio.data.Enum {
	private  EllipseSize(int value, int ugcValue)
	{
	 super(value, ugcValue);
	}
	/**
	 *<p>
	 *可信度为90%时的椭圆大小。
	 *</p>
	 */
	public static final EllipseSize SINGLE = new EllipseSize(1, 1);
	/**
	 *<p>
	 *可信度为95%时的椭圆大小。
	 *</p>
	 */
	public static final EllipseSize TWICE  = new EllipseSize(2, 2);
	/**
	 *<p>
	 *可信度为99%时的椭圆大小。
	 *</p>
	 */
	public static final EllipseSize TRIPLE  = new EllipseSize(3, 3);
}
