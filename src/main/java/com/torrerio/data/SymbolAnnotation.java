/*
 * Holds the text, anchor position, offset and text style of a symbol annotation as public fields.
 */
package com.torrerio.data;

import java.awt.Color;

/**
 * @brief 注记符号。
 */
public class SymbolAnnotation
{
	/**
	 * @brief 注记文字内容
	 */
	public String textContent;

	/**
	 * @brief 注记文字位置
	 */
	public MarkPos textPos;

	/**
	 * @brief 注记偏移量
	 */
	public Point2D lnlatOffset;

	/**
	 * @brief 注记文字风格
	 */
	public TextStyle textStyle;

	/**
	 * Defaults are empty text, a left-up anchor, a Point2D offset from its no-argument
	 * constructor, and a size-fixed, centred text style 7 high with opaque black text on an opaque
	 * white background.
	 */
	public SymbolAnnotation()
	{
		textContent = "";
		textPos = MarkPos.LeftUp;
		lnlatOffset = new Point2D();
		textStyle = new TextStyle();
		textStyle.setFontHeight(7.000000);
		textStyle.setForeColor(new Color(0, 0, 0, 255));
		textStyle.setAlignment(TextAlignment.MIDDLECENTER);
		textStyle.setSizeFixed(true);
		textStyle.setBackColor(new Color(255, 255, 255, 255));
	}

	/**
	 * Applies the same defaults as the empty constructor, but uses the given text as the content.
	 */
	public SymbolAnnotation(String value)
	{
		textContent = value;
		textPos = MarkPos.LeftUp;
		lnlatOffset = new Point2D();
		textStyle = new TextStyle();
		textStyle.setFontHeight(7.000000);
		textStyle.setForeColor(new Color(0, 0, 0, 255));
		textStyle.setAlignment(TextAlignment.MIDDLECENTER);
		textStyle.setSizeFixed(true);
		textStyle.setBackColor(new Color(255, 255, 255, 255));
	}
}
