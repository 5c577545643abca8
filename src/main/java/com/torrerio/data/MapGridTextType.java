/*
 * Placements for grid annotations, numbered 0 to 3 with equal Java and native values.
 * AllAroundAndCorner combines the AllAround and Corner placements, and None shows no annotations.
 */
package com.torrerio.data;

/**
 * 网格注记类型
 *
 * 类型提供不同的网格注记类型
 */
public class MapGridTextType extends Enum {
	private MapGridTextType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 沿网格区域四周显示注记
	 */
	public static final MapGridTextType AllAround = new MapGridTextType(0, 0);

	/**
	 * 在网格区域的四个角显示注记
	 */
	public static final MapGridTextType Corner = new MapGridTextType(1, 1);

	/**
	 * 沿着网格区域的四周和四个角显示注记
	 */
	public static final MapGridTextType AllAroundAndCorner = new MapGridTextType(2, 2);

	/**
	 * 不显示注记
	 */
	public static final MapGridTextType None = new MapGridTextType(3, 3);
}
