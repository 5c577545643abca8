package com.torrerio.analyst.spatialanalyst;

class InternalEnum extends com.torrerio.data.Enum {
	
	private InternalEnum(int nativeValue, int value) {
		super(nativeValue, value);
	}
	
	/**
	 * Both methods map between the Java enum and the native integer by calling the protected
	 * helpers of com.torrerio.data.Enum.
	 */
	public static int getUGCValue(com.torrerio.data.Enum value) {
		return com.torrerio.data.Enum.internalGetUGCValue(value);
	}
	
	public static com.torrerio.data.Enum parseUGCValue(Class enumType, int value) {
		return com.torrerio.data.Enum.internalParseUGCValue(enumType, value);
	}
}
