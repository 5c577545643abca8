package com.torrerio.mapping;

/**
 * Writing convention of labels placed along a line.
 * Nothing names the native values: they are numbered plainly.
 */
public final class AlongLineCulture extends com.torrerio.data.Enum {
	/**
	 * The constructor is private, so ENGLISH and CHINESE are the only instances; each passes one
	 * number as both of its values.
	 */
	private AlongLineCulture(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Words kept whole.
	 */
	public static final AlongLineCulture ENGLISH = new AlongLineCulture(0, 0);

	/**
	 * Each character placed on its own.
	 */
	public static final AlongLineCulture CHINESE = new AlongLineCulture(1, 1);
}
