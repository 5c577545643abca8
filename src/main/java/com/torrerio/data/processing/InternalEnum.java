/*
 * Lets this package convert either way between an Enum instance and its UGC integer by reaching
 * the base class's internal static helpers.
 */
package com.torrerio.data.processing;

class InternalEnum extends com.torrerio.data.Enum
{
	protected InternalEnum(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
	
	public static int getUGCValue(com.torrerio.data.Enum enumObject)
	{
		return com.torrerio.data.Enum.internalGetUGCValue(enumObject);
	}
	
	public static com.torrerio.data.Enum parseUGCValue(Class enumType, int ugcEnumValue)
	{
		return com.torrerio.data.Enum.internalParseUGCValue(enumType, ugcEnumValue);
	}
}
