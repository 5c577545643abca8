package com.torrerio.data.processing;

/**
 * 多重纹理模式: whether a model cache keeps one texture or several per material. No constant is
 * named by the code; the two are named and numbered plainly.
 */
public final class MultiTextureMode extends com.torrerio.data.Enum {
	private MultiTextureMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * Both numbers are equal for each constant, so a mode sent through value() reads back
	 * unchanged through parseUGCValue.
	 */
	public static final MultiTextureMode NONE = new MultiTextureMode(0, 0);

	public static final MultiTextureMode MULTI_TEXTURE = new MultiTextureMode(1, 1);
}
