package com.torrerio.mapping;

/**
 * Direction of labels placed along a line.
 * Nothing names the native values: they are numbered plainly.
 */
public final class AlongLineDirection extends com.torrerio.data.Enum {
	/**
	 * The constructor is private, so ALONGLINE and READABLE are the only instances; each passes
	 * one number as both of its values.
	 */
	private AlongLineDirection(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Following the line's own direction.
	 */
	public static final AlongLineDirection ALONGLINE = new AlongLineDirection(0, 0);

	/**
	 * Turned so that the text reads upright.
	 */
	public static final AlongLineDirection READABLE = new AlongLineDirection(1, 1);
}
