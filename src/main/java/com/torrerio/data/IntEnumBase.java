/*
 * Enum subclass whose only constructor is private and passes both ints unchanged to Enum.
 */
package com.torrerio.data;

class IntEnumBase extends Enum 
{
	private IntEnumBase(int value, int ordinal) 
	{
		super(value, ordinal);
	}
}
