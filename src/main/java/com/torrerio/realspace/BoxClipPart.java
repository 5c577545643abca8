package com.torrerio.realspace;

/**
 * The part of the globe image a clip box keeps. Nothing names the parts; they are numbered
 * plainly.
 */
public final class BoxClipPart extends com.torrerio.data.Enum {
	/**
	 * Both arguments carry the same number for each constant, 0 and 1.
	 */
	private BoxClipPart(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final BoxClipPart INSIDE = new BoxClipPart(0, 0);

	public static final BoxClipPart OUTSIDE = new BoxClipPart(1, 1);
}
