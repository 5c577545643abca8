package com.torrerio.data;

/**
 * Basic shape of a stroke of a marker symbol.
 * <p>
 * The native engine defines the values; no constant is named here yet.
 * </p>
 */
public class StrokeType extends Enum {

	/**
	 * The constructor is protected so subclasses can add constants; the values come from the
	 * native engine.
	 */
	protected StrokeType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
