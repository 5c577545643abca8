package com.torrerio.data.conversion;

/**
 * The kind of data an import setting brings in; each setting sets it once in its constructors.
 */
public class ImportKind extends com.torrerio.data.Enum {
	/**
	 * Each constant passes the same number as value and native value, 0 to 4.
	 */
	private ImportKind(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final ImportKind DEFAULT = new ImportKind(0, 0);
	public static final ImportKind VECTOR = new ImportKind(1, 1);
	public static final ImportKind RASTER = new ImportKind(2, 2);
	public static final ImportKind MODEL = new ImportKind(3, 3);
	public static final ImportKind DEM = new ImportKind(4, 4);
}
