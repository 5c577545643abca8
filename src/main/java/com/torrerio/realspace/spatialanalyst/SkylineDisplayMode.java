package com.torrerio.realspace.spatialanalyst;

/**
 * How a skyline is shown. Only LINE is named by the callers; FACE is numbered plainly after it.
 */
public final class SkylineDisplayMode extends com.torrerio.data.Enum {
	/**
	 * The constructor is private, so LINE and FACE are the only instances that can exist.
	 */
	private SkylineDisplayMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final SkylineDisplayMode LINE = new SkylineDisplayMode(0, 0);

	public static final SkylineDisplayMode FACE = new SkylineDisplayMode(1, 1);
}
