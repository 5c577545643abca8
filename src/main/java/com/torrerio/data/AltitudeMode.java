package com.torrerio.data;

/**
 * How the heights of a 3D object are read: on the ground, above the ground, or as absolute
 * heights. Only ABSOLUTE is named by the callers; the other two are numbered plainly before it.
 */
public final class AltitudeMode extends Enum {
	/**
	 * Private, so the three constants below are the only instances; their two codes are equal in
	 * each.
	 */
	private AltitudeMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final AltitudeMode CLAMP_TO_GROUND = new AltitudeMode(0, 0);

	public static final AltitudeMode RELATIVE_TO_GROUND = new AltitudeMode(1, 1);

	public static final AltitudeMode ABSOLUTE = new AltitudeMode(2, 2);
}
