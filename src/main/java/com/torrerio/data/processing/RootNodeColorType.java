/*
 * Two root node color constants, numbered 0 and 1, with each value equal to its ugc value.
 */
package com.torrerio.data.processing;

public class RootNodeColorType extends com.torrerio.data.Enum {

	private RootNodeColorType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final RootNodeColorType RCT_TEXTUREANDVERTEXCOLOR = new RootNodeColorType(0, 0);

	public static final RootNodeColorType RCT_VERTEXCOLOR = new RootNodeColorType(1, 1);
}
