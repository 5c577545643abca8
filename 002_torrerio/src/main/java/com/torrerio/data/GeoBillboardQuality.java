/*
 * Defines three fixed display-quality constants, each built with equal id and value, ordered from
 * low to high.
 */
package com.torrerio.data;

/**
 * GeoBillboardQuality 表示 GeoBillboard 对象的显示质量。
 */
public class GeoBillboardQuality extends Enum {
	/**
	 * 低质量。
	 */
	public static final GeoBillboardQuality LOW = new GeoBillboardQuality(0, 0);

	/**
	 * 中等质量。
	 */
	public static final GeoBillboardQuality MEDIUM = new GeoBillboardQuality(1, 1);

	/**
	 * 高质量。
	 */
	public static final GeoBillboardQuality HIGH = new GeoBillboardQuality(2, 2);

	/**
	 * Private, so LOW, MEDIUM and HIGH stay the only instances; MEDIUM, for example, passes id 1
	 * and value 1 upward.
	 */
	private GeoBillboardQuality(int id, int value) {
		super(id, value);
	}
}
