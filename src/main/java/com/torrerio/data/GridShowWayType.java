/*
 * Closed set of three grid display formats with codes 0, 1 and 2; the private constructor blocks
 * further instances.
 */
package com.torrerio.data;

public class GridShowWayType extends Enum {
	private GridShowWayType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final GridShowWayType FORMAT_DDMMSS = new GridShowWayType(0,
			0);
	public static final GridShowWayType FORMAT_ANGLE = new GridShowWayType(1, 1);
	public static final GridShowWayType FORMAT_DDMM = new GridShowWayType(2, 2);

}
