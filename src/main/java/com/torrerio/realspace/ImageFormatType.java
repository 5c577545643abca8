package com.torrerio.realspace;

/**
 * The image format asked of a map service layer. Nothing names the formats; they are numbered
 * plainly.
 */
public final class ImageFormatType extends com.torrerio.data.Enum {
	/**
	 * Private, so PNG and JPG are the only instances. Each has equal value and native value.
	 */
	private ImageFormatType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final ImageFormatType PNG = new ImageFormatType(0, 0);

	public static final ImageFormatType JPG = new ImageFormatType(1, 1);
}
