package com.torrerio.data.conversion;

/**
 * The VCT standard an export follows.
 */
public class VCTVersion extends com.torrerio.data.Enum {
	/**
	 * The constructor is private, so the constants below are the only instances.
	 */
	private VCTVersion(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final VCTVersion LANDUSE_VCT = new VCTVersion(0, 0);
}
