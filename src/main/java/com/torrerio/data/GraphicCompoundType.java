/*
 * Compound symbol kinds with codes 0 to 2; the public constructor lets other code create further
 * instances beyond these three.
 */
package com.torrerio.data;

public final class GraphicCompoundType extends Enum {
	public GraphicCompoundType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final GraphicCompoundType SYMBOL_UNKNOW = new GraphicCompoundType(0, 0);
	public static final GraphicCompoundType SYMBOL_GRAPHICCOMPOUND = new GraphicCompoundType(1, 1);
	public static final GraphicCompoundType SYMBOL_FLAGCOMPOUND = new GraphicCompoundType(2, 2);

}
