/*
 * Deprecated closed set of hardware key kinds: INVALIDTYPE is 0 and the four other kinds take 1 to
 * 4, each with equal value and ugc value.
 */
package com.torrerio.data;

@Deprecated
public final class HardwareKeyType extends Enum
{

	private HardwareKeyType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	public static final HardwareKeyType INVALIDTYPE = new HardwareKeyType(0,0);

	public static final HardwareKeyType STANDALONE = new HardwareKeyType(1,1);

	public static final HardwareKeyType STANDALONETIME = new HardwareKeyType(2,2);

	public static final HardwareKeyType NETWORK = new HardwareKeyType(3,3);

	public static final HardwareKeyType NETWORKTIME = new HardwareKeyType(4,4);
}
