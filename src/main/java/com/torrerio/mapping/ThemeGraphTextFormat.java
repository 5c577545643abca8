/*
 * Lists five label-content choices as constants whose value and ordinal are equal, running 1 to 5,
 * with no constant at 0; the value is the int that crosses to native code.
 */
package com.torrerio.mapping;

/**
 * Kinds of content shown in the text labels of a graph theme.
 */
public final class ThemeGraphTextFormat extends com.torrerio.data.Enum {
	public static final ThemeGraphTextFormat PERCENT = new ThemeGraphTextFormat(
			1, 1);

	public static final ThemeGraphTextFormat VALUE = new ThemeGraphTextFormat(
			2, 2);

	public static final ThemeGraphTextFormat CAPTION = new ThemeGraphTextFormat(
			3, 3);

	public static final ThemeGraphTextFormat CAPTION_PERCENT = new ThemeGraphTextFormat(
			4, 4);

	public static final ThemeGraphTextFormat CAPTION_VALUE = new ThemeGraphTextFormat(
			5, 5);

    private ThemeGraphTextFormat(int value,int ordinal){
        super(value,ordinal);
    }
}
