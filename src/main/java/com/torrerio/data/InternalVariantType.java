/*
 * Type codes for variant values, as Enum constants each pairing a Java value with a native value.
 * Every constant here uses the same number for both, 0 through 12, so converting a code between
 * the Java and native sides keeps the number. The private constructor limits the set to these
 * thirteen constants, and the class itself is visible only within its package.
 */
package com.torrerio.data;

class InternalVariantType extends Enum
{

	private InternalVariantType(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	 * Code 0 marks a value with no type.
	 */
	public static final InternalVariantType NULL = new InternalVariantType(0, 0);
	public static final InternalVariantType BYTE = new InternalVariantType(1, 1);
	public static final InternalVariantType SHORT = new InternalVariantType(2, 2);
	public static final InternalVariantType INTEGER = new InternalVariantType(3, 3);
	public static final InternalVariantType LONG = new InternalVariantType(4, 4);
	public static final InternalVariantType FLOAT = new InternalVariantType(5, 5);
	public static final InternalVariantType DOUBLE = new InternalVariantType(6, 6);

	/**
	 * Time values use 7, separate from DATE at 10 and TIMESTAMP at 11.
	 */
	public static final InternalVariantType TIME = new InternalVariantType(7, 7);

	/**
	 * Binary data uses code 8 and strings use code 9.
	 */
	public static final InternalVariantType BINARY = new InternalVariantType(8, 8);
	public static final InternalVariantType STRING = new InternalVariantType(9, 9);
	public static final InternalVariantType DATE = new InternalVariantType(10, 10);
	public static final InternalVariantType TIMESTAMP = new InternalVariantType(11, 11);
	public static final InternalVariantType BOOLEAN = new InternalVariantType(12, 12);
}
