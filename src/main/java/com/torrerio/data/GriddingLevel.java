/*
 * Five gridding levels, from NONE (0) to HIGHER (4), with codes rising in declaration order; the
 * private constructor keeps the set closed.
 */
package com.torrerio.data;

public class GriddingLevel extends Enum {
	private GriddingLevel(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final GriddingLevel NONE = new GriddingLevel(0, 0);
	public static final GriddingLevel LOWER = new GriddingLevel(1, 1);
	public static final GriddingLevel MIDDLE = new GriddingLevel(2, 2);
	public static final GriddingLevel NORMAL = new GriddingLevel(3, 3);
	public static final GriddingLevel HIGHER = new GriddingLevel(4, 4);

}
