/*
 * Defines three fixed stop-type constants. Each has the same public value and native value, 0
 * through 2.
 */
package com.torrerio.analyst.networkanalyst;

class StopType extends com.torrerio.data.Enum {
	private StopType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final StopType NONE = new StopType(0, 0);
	public static final StopType LEFT = new StopType(1, 1);
	public static final StopType RIGHT = new StopType(2, 2);
}
