package com.torrerio.data.conversion;

/**
 * Whether an imported OBJ model is rotated.
 */
public class ObjRotateOption extends com.torrerio.data.Enum {
	private ObjRotateOption(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * For each constant, the value and the ugcValue are equal.
	 */
	public static final ObjRotateOption NONE = new ObjRotateOption(0, 0);
	public static final ObjRotateOption ROTATE = new ObjRotateOption(1, 1);
}
