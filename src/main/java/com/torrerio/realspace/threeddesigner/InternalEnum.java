/*
 * Gives this package access to the base Enum's conversion between enum objects and their UGC
 * integer values by forwarding to its internal static methods.
 */
package com.torrerio.realspace.threeddesigner;

class InternalEnum extends com.torrerio.data.Enum
{	
	private InternalEnum(int index, int value)
	{
		super(index, value);
	}
	
	public static int getUGCValue(com.torrerio.data.Enum enumEntity)
	{
		return com.torrerio.data.Enum.internalGetUGCValue(enumEntity);		
	}
	
	public static com.torrerio.data.Enum parseUGCValue(Class classEnum, int ugcValue)
	{
		return  com.torrerio.data.Enum.internalParseUGCValue(classEnum, ugcValue);
	}
	
}
