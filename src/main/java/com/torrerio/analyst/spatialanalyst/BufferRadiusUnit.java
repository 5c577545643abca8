/*
 * There is only one unit, Meter, with value and UGC value 0. BufferAnalystParameter uses it as its
 * default.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Enum;

/**
 * Unit of the buffer distances.
 */
public final class BufferRadiusUnit extends Enum {

	private BufferRadiusUnit(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final BufferRadiusUnit Meter = new BufferRadiusUnit(0, 0);
}
