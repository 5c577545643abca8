package com.torrerio.data.conversion;

/**
 * How a multiband image is imported: as one composite dataset or as a multiband dataset.
 */
public class MultiBandImportMode extends com.torrerio.data.Enum {
	private MultiBandImportMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * For each constant, the value and the ugcValue are equal.
	 */
	public static final MultiBandImportMode COMPOSITE = new MultiBandImportMode(0, 0);
	public static final MultiBandImportMode MULTIBAND = new MultiBandImportMode(1, 1);
}
