/*
 * Lists the field types as Enum constants whose Java value and native value are the same number, 0
 * through 13, so value() and getUGCValue() agree for each one. FieldInfo sends getUGCValue() to
 * the native side and maps the returned int back with Enum.parseUGCValue.
 */
package com.torrerio.data;

/**
 * Type of a field.
 */
public final class FieldType extends Enum {

	/**
	 * Private, so FieldType instances can only be created inside this class.
	 */
	private FieldType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final FieldType BOOLEAN = new FieldType(0, 0);

	public static final FieldType BYTE = new FieldType(1, 1);

	public static final FieldType INT16 = new FieldType(2, 2);

	public static final FieldType INT32 = new FieldType(3, 3);

	public static final FieldType INT64 = new FieldType(4, 4);

	public static final FieldType SINGLE = new FieldType(5, 5);

	public static final FieldType DOUBLE = new FieldType(6, 6);

	public static final FieldType DATETIME = new FieldType(7, 7);

	public static final FieldType TIME = new FieldType(8, 8);

	public static final FieldType LONGBINARY = new FieldType(9, 9);

	public static final FieldType TEXT = new FieldType(10, 10);

	public static final FieldType WTEXT = new FieldType(11, 11);

	public static final FieldType CHAR = new FieldType(12, 12);

	public static final FieldType JSONB = new FieldType(13, 13);
}
