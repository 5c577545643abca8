/*
 * Five kinds of 3D theme, numbered 0 to 4 as constants of the data package's Enum. For each one,
 * the public value and the native (UGC) value are the same number.
 */
package com.torrerio.realspace;

/**
 * The kind of a 3D theme.
 */
public final class Theme3DType extends com.torrerio.data.Enum {
	private Theme3DType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final Theme3DType UNIQUE3D = new Theme3DType(0, 0);

	public static final Theme3DType RANGE3D = new Theme3DType(1, 1);

	public static final Theme3DType LABEL3D = new Theme3DType(2, 2);

	public static final Theme3DType GRAPH3D = new Theme3DType(3, 3);

	public static final Theme3DType CUSTOM = new Theme3DType(4, 4);
}
