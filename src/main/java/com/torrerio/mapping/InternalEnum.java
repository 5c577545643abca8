/*
 * Converts between com.torrerio.data.Enum constants and their UGC integer values, in both
 * directions, through static forwarders.
 */
package com.torrerio.mapping;

class InternalEnum extends com.torrerio.data.Enum {
	/**
	 * The protected constructor lets subclasses define constants that carry both an internal value
	 * and a UGC value.
	 */
	protected InternalEnum(int intValue, int ugcValue) {
		super(intValue, ugcValue);
	}

	public static int getUGCValue(com.torrerio.data.Enum enumob) {
		return com.torrerio.data.Enum.internalGetUGCValue(enumob);
	}

	public static com.torrerio.data.Enum parseUGCValue(Class cls,
			int ugcValue) {
		return com.torrerio.data.Enum.internalParseUGCValue(cls, ugcValue);
	}
}
