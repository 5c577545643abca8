/*
 * Fixed set of character-set constants: the private constructor allows only these five instances,
 * and each passes the same number as both its value and its native value.
 */
package com.torrerio.data;

/**
 * Character set of the text of a dataset.
 */
public final class Charset extends Enum {

	private Charset(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final Charset DEFAULT = new Charset(0, 0);

	public static final Charset ANSI = new Charset(1, 1);

	public static final Charset UTF8 = new Charset(2, 2);

	public static final Charset GBK = new Charset(3, 3);

	public static final Charset BIG5 = new Charset(4, 4);
}
