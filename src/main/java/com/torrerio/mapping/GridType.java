/*
 * Lists grid drawing types as fixed constants; each one gives the same number as its value and
 * native code.
 */
package com.torrerio.mapping;

public class GridType extends com.torrerio.data.Enum {
	public static final GridType GRID = new GridType(0, 0);
	public static final GridType CROSS = new GridType(1, 1);
	public static final GridType POINT = new GridType(2, 2);
	
	private GridType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
