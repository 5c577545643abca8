/*
 * Five dash patterns from solid to dash-dot-dot, as constants whose ordinal and value are equal, 0
 * to 4, in declaration order; the constructor is protected.
 */
package com.torrerio.data;

public class LineDashType extends Enum{
	protected LineDashType(int ordinal, int value) {
		super(ordinal, value);
	}
	public final static LineDashType SOLID = new LineDashType(0, 0);
	public final static LineDashType DASH = new LineDashType(1, 1);
	public final static LineDashType DOT = new LineDashType(2, 2);
	public final static LineDashType DASHDOT = new LineDashType(3, 3);
	public final static LineDashType DASHDOTDOT = new LineDashType(4, 4);
}
