/*
 * Three billboard quality levels whose Java value and native code are the same: 0 for LOW, 1 for
 * MEDIUM and 2 for HIGH.
 */
package com.torrerio.data;

public class GeoBillboardQuality extends Enum {
	private GeoBillboardQuality(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final GeoBillboardQuality LOW = new GeoBillboardQuality(0,0);
	public static final GeoBillboardQuality MEDIUM = new GeoBillboardQuality(1,1);
	public static final GeoBillboardQuality HIGH = new GeoBillboardQuality(2,2);
}
