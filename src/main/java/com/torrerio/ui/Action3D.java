package com.torrerio.ui;

/**
 * The action of the scene control. The values are the control's action codes that select the
 * cursors (29 to 34); MEASURE_TERRAIN_DISTANCE has no cursor code and is numbered 32.
 */
public final class Action3D extends com.torrerio.data.Enum {
	/**
	 * The two codes are equal for every constant, and no constant uses 33.
	 */
	private Action3D(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final Action3D MeasureAltitude = new Action3D(29, 29);

	public static final Action3D MeasureArea = new Action3D(30, 30);

	public static final Action3D MeasureDistance = new Action3D(31, 31);

	public static final Action3D MEASURE_TERRAIN_DISTANCE = new Action3D(32, 32);

	public static final Action3D INTERVISIBILITY = new Action3D(34, 34);
}
