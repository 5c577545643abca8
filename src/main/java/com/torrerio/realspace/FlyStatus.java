package com.torrerio.realspace;

/**
 * The state of a flight of the camera. Nothing names the states; they are numbered plainly.
 */
public final class FlyStatus extends com.torrerio.data.Enum {
	/**
	 * Private, so these three are the only instances. Each uses the same number for its value and
	 * native value.
	 */
	private FlyStatus(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final FlyStatus STOP = new FlyStatus(0, 0);

	public static final FlyStatus FLY = new FlyStatus(1, 1);

	public static final FlyStatus PAUSE = new FlyStatus(2, 2);
}
