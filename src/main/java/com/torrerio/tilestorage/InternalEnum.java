/*
 * Gives this package access to Enum's internal helpers for converting between constants and their
 * UGC values, which TileStorageConnection uses for storage types.
 */
package com.torrerio.tilestorage;

import com.torrerio.data.Enum;

class InternalEnum extends Enum {
	protected InternalEnum(int value, int ugcValue) {
		super(value, ugcValue);
	}

	protected static int getUGCValue(Enum obj) {
		return Enum.internalGetUGCValue(obj);
	}

	@SuppressWarnings("rawtypes")
	public static Enum parseUGCValue(Class enumClass, int ugcValue) {
		return Enum.internalParseUGCValue(enumClass, ugcValue);
	}
}
