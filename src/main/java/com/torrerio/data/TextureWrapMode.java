package com.torrerio.data;

/**
 * How a texture fills a surface beyond its own extent: repeated from the origin again, or not
 * repeated (filling stops at the texture's border).
 */
public final class TextureWrapMode extends Enum {
	private TextureWrapMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Both numbers match, so the native code equals the Java value for either mode.
	 */
	public static final TextureWrapMode REPEAT = new TextureWrapMode(0, 0);

	public static final TextureWrapMode CLAMP = new TextureWrapMode(1, 1);
}
