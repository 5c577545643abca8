package com.torrerio.data;

/**
 * Resolution (precision) with which a fill symbol is rendered.
 * <p>
 * The native engine defines the values; no constant is named here yet.
 * </p>
 */
public class FillResolutionType extends Enum {

	/**
	 * Protected, so only subclasses or this package can create values.
	 */
	protected FillResolutionType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
