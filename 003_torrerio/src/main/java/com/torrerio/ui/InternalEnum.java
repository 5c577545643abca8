/*
 * Gives this package static access to the base Enum's conversions to and from UGC values.
 */
package com.torrerio.ui;

import com.torrerio.data.Enum;

class InternalEnum extends Enum
{
	private InternalEnum(int val, int ugcVal)
	{
		super(val,ugcVal);
	}
	
	public static int getUGCValue(Enum pEnum)
	{
		return Enum.internalGetUGCValue(pEnum);
	}

	public static Enum parseUGCValue(Class pClass,int pUgcValue)
	{
		return Enum.internalParseUGCValue(pClass,pUgcValue);
	}


}
