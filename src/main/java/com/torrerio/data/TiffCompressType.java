/*
 * Lists the four compression choices for TIFF pyramids, each with equal value and UGC value.
 */
package com.torrerio.data;

/**
 * Compression of TIFF pyramid files.
 */
public final class TiffCompressType extends Enum {

	/**
	 * Package-private, so only this package creates constants.
	 */
	TiffCompressType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final TiffCompressType NONE = new TiffCompressType(0, 0);

	public static final TiffCompressType LZW = new TiffCompressType(1, 1);

	public static final TiffCompressType JPEG = new TiffCompressType(2, 2);

	public static final TiffCompressType DEFLATE = new TiffCompressType(3, 3);
}
