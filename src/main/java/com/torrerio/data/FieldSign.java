package com.torrerio.data;

/**
 * Role of a system field, used to find its actual name.
 */
public final class FieldSign extends Enum {

	private FieldSign(int value, int ugcValue) {
		// Each constant uses the same number for its Java value and its native value.
		super(value, ugcValue);
	}

	public static final FieldSign GEOMETRY = new FieldSign(0, 0);

	public static final FieldSign NODEID = new FieldSign(1, 1);

	public static final FieldSign FNODE = new FieldSign(2, 2);

	public static final FieldSign TNODE = new FieldSign(3, 3);

	public static final FieldSign EDGEID = new FieldSign(4, 4);

	public static final FieldSign SUBTYPES = new FieldSign(5, 5);
}
