/*
 * Three line cap styles as constants whose ordinal and value are equal, 0 to 2; the protected
 * constructor lets subclasses add more.
 */
package com.torrerio.data;

public class LineCapType extends Enum {
	protected LineCapType(int ordinal, int value) {
		super(ordinal, value);

	}
	
	public final static LineCapType ROUND = new LineCapType(0, 0);
	public final static LineCapType SQUARE = new LineCapType(1, 1);
	public final static LineCapType FLAT = new LineCapType(2, 2);
}
