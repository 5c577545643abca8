/*
 * Lets this package reach the internal UGC value conversions of com.torrerio.data.Enum through two
 * static forwarders; the private constructor prevents instances.
 */
package com.torrerio.analyst.networkanalyst;

class InternalEnum extends com.torrerio.data.Enum {
	private InternalEnum(int ugcValue, int value) {
		super(ugcValue, value);
	}

	public static int getUGCValue(com.torrerio.data.Enum value) {
		return com.torrerio.data.Enum.internalGetUGCValue(value);
	}

	public static com.torrerio.data.Enum parseUGCValue(Class enumType, int ugcValue) {
		return com.torrerio.data.Enum.internalParseUGCValue(enumType, ugcValue);
	}
}
