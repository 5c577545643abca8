/*
 * Holds the settings for drawing text: alignment, colors, font, decorations and rotation. The copy
 * constructor gives each non-null color its own Color object and copies the other fields as they
 * are. equals and hashCode both work on toString, so two styles match exactly when their
 * comma-joined field text matches.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: TextStyle 类，表示文本的显示风格。
 * </p>
 */
public class TextStyle implements Serializable {
	public TextAlignment align;// 对齐方式
	public Color color;// 文本颜色
	public Color bgColor;// 背景色
	public boolean transparent;// 背景是否透明
	public String fontName;// 字体名称
	public double fontHeight;// 字高
	public double fontWidth;// 字宽
	public int fontWeight;// 字重
	public boolean fixedSize;// 是否固定大小
	public boolean bold;// 粗体
	public boolean italic;// 斜体
	public boolean underline;// 下划线
	public boolean stroke;// 删除线
	public boolean shadow;// 阴影
	public boolean outline;// 轮廓
	public double rotation;// 旋转角度

	public TextStyle() {
	}

	/**
	 * TextStyle 构造函数
	 * @param textStyle - 待复制的文本风格。
	 */
	public TextStyle(TextStyle textStyle) {
		// A null source throws instead of yielding a default style.
		if (textStyle == null) {
			throw new IllegalArgumentException("不能用空对象构造TextStyle");
		}
		this.align = textStyle.align;
		// A null color stays null in the copy rather than being passed to Color's copy
		// constructor.
		if (textStyle.color != null) {
			this.color = new Color(textStyle.color);
		}
		if (textStyle.bgColor != null) {
			this.bgColor = new Color(textStyle.bgColor);
		}
		this.transparent = textStyle.transparent;
		this.fontName = textStyle.fontName;
		this.fontHeight = textStyle.fontHeight;
		this.fontWidth = textStyle.fontWidth;
		this.fontWeight = textStyle.fontWeight;
		this.fixedSize = textStyle.fixedSize;
		this.bold = textStyle.bold;
		this.italic = textStyle.italic;
		this.underline = textStyle.underline;
		this.stroke = textStyle.stroke;
		this.shadow = textStyle.shadow;
		this.outline = textStyle.outline;
		this.rotation = textStyle.rotation;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof TextStyle)) {
			return false;
		}
		// Fields are compared through their text, so colors match by their toString output.
		return toString().equals(obj.toString());
	}

	public int hashCode() {
		return toString().hashCode();
	}

	/**
	 * All fields in a fixed order; equals and hashCode compare this text.
	 */
	public String toString() {
		// A new TextStyle() gives
		// "null,null,null,false,null,0.0,0.0,0,false,false,false,false,false,false,false,0.0".
		return align + "," + color + "," + bgColor + "," + transparent + "," + fontName + "," + fontHeight + ","
				+ fontWidth + "," + fontWeight + "," + fixedSize + "," + bold + "," + italic + "," + underline + ","
				+ stroke + "," + shadow + "," + outline + "," + rotation;
	}
}
