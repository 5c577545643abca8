package com.torrerio.realspace.spatialanalyst;

/**
 * How a contour map is shown. Only FACE_AND_LINE is named by the callers; the other two are
 * numbered plainly after it.
 */
public final class ContourDisplayMode extends com.torrerio.data.Enum {
	private ContourDisplayMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * value and ugcValue match, so setDisplayStyle sends 0, 1 or 2 to native. ContourMap starts in
	 * FACE_AND_LINE.
	 */
	public static final ContourDisplayMode FACE_AND_LINE = new ContourDisplayMode(0, 0);

	public static final ContourDisplayMode FACE = new ContourDisplayMode(1, 1);

	public static final ContourDisplayMode LINE = new ContourDisplayMode(2, 2);
}
