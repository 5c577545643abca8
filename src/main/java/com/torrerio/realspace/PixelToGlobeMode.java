package com.torrerio.realspace;

/**
 * What a screen pixel is taken to hit when turned into a scene point. Nothing names the modes;
 * they are numbered plainly.
 */
public final class PixelToGlobeMode extends com.torrerio.data.Enum {
	/**
	 * Private, so TERRAIN_AND_MODEL and TERRAIN are the only instances; value and ugcValue match
	 * for each.
	 */
	private PixelToGlobeMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final PixelToGlobeMode TERRAIN_AND_MODEL = new PixelToGlobeMode(0, 0);

	public static final PixelToGlobeMode TERRAIN = new PixelToGlobeMode(1, 1);
}
