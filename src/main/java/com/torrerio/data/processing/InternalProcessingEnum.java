/*
 * Base type for processing enums, with static helpers that map between an Enum and its UGC
 * integer.
 */
package com.torrerio.data.processing;

class InternalProcessingEnum extends com.torrerio.data.Enum
{
	/**
	 * This repeats InternalEnum; both pass straight through to com.torrerio.data.Enum.
	 */
	protected InternalProcessingEnum(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
	
	public static int getUGCValue(com.torrerio.data.Enum enumObject)
	{
		return com.torrerio.data.Enum.internalGetUGCValue(enumObject);
	}
	
	/**
	 * Returns the base Enum type, so callers cast the result to the class they passed in.
	 */
	public static com.torrerio.data.Enum parseUGCValue(Class enumType, int ugcEnumValue)
	{
		return com.torrerio.data.Enum.internalParseUGCValue(enumType, ugcEnumValue);
	}
}
