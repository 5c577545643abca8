package com.torrerio.realspace.spatialanalyst;

/**
 * How 3D objects are dissolved; the constants follow the 2D DissolveType.
 */
public final class DissolveType3D extends com.torrerio.data.Enum {
	private DissolveType3D(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Numbering starts at 1, with value and ugcValue equal, and no constant uses 0.
	 */
	public static final DissolveType3D ONLYMULTIPART = new DissolveType3D(1, 1);

	public static final DissolveType3D SINGLE = new DissolveType3D(2, 2);

	public static final DissolveType3D MULTIPART = new DissolveType3D(3, 3);
}
