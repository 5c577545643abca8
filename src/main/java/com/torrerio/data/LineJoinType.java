/*
 * Three line join styles, round, bevel and miter, as constants whose ordinal and value are equal,
 * 0 to 2.
 */
package com.torrerio.data;

public class LineJoinType extends Enum {
	protected LineJoinType(int ordinal, int value) {
		super(ordinal, value);

	}
	
	public final static LineJoinType ROUND = new LineJoinType(0, 0);
	public final static LineJoinType BEVEL = new LineJoinType(1, 1);
	public final static LineJoinType MITER = new LineJoinType(2, 2);
}
