package com.torrerio.analyst.spatialstatistics;

/**
 * @brief 内部使用的枚举类型。外部禁止使用。如果有用到枚举，全部都在这里处理。
 *
 */
class InternalEnum extends com.torrerio.data.Enum
{
	/**
	 * Never instantiated; gives this package access to the UGC value conversions of
	 * com.torrerio.data.Enum.
	 */
	private InternalEnum(int value,int ugcValue)
	{
		super(value,ugcValue);
	}
	
	public static int getUGCValue(com.torrerio.data.Enum enumValue)
	{
		return com.torrerio.data.Enum.internalGetUGCValue(enumValue);
	}
	
	public static com.torrerio.data.Enum parseUGCValue(Class enumClass,int ugcValue)
	{
		return com.torrerio.data.Enum.internalParseUGCValue(enumClass, ugcValue);
	}
}
