package com.torrerio.realspace.spatialanalyst;

/**
 * Converts between this package's enumeration constants and their native (UGC) values.
 */
class InternalEnum extends com.torrerio.data.Enum {
	private InternalEnum(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static int getUGCValue(com.torrerio.data.Enum value) {
		return com.torrerio.data.Enum.internalGetUGCValue(value);
	}
}
