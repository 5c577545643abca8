/*
 * Three text line spacing modes as Enum constants whose value and ugcValue match, from 1 to 3.
 */
package com.torrerio.data;

public class TextLineSpacingType extends Enum {
	private TextLineSpacingType(int value, int ugcValue) {
		super(value, ugcValue);
	}
    public static final TextLineSpacingType MULTIPLE = new TextLineSpacingType(1, 1);
    public static final TextLineSpacingType ADD = new TextLineSpacingType(2, 2);
    public static final TextLineSpacingType FIXED = new TextLineSpacingType(3, 3);
}
