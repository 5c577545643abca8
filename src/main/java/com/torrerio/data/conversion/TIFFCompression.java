package com.torrerio.data.conversion;

/**
 * The compression of an exported TIFF file.
 */
public class TIFFCompression extends com.torrerio.data.Enum {
	/**
	 * The constructor is private, so the constants below are the only instances.
	 */
	private TIFFCompression(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final TIFFCompression COMPRESSION_NONE = new TIFFCompression(0, 0);
}
