/*
 * Display style for point, line and region objects, holding line, fill, gradient and marker
 * settings in public fields. The copy constructor builds new Color objects and copies the other
 * fields by value, except fillGradientMode, whose reference is copied. Equality and hashing both
 * go through toString, so two styles are equal exactly when their texts match.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: Style 类，表示点、线、面对象的显示风格。
 * </p>
 */
public class Style implements Serializable {
	public Color lineColor;// 线颜色
	public int lineSymbolID;// 线型符号编码
	public double lineWidth;// 线宽
	public Color fillForeColor;// 填充前景色
	public Color fillBackColor;// 填充背景色
	public boolean fillBackOpaque;// 填充背景是否不透明
	public int fillSymbolID;// 填充符号编码
	public int fillOpaqueRate;// 填充不透明度
	public FillGradientMode fillGradientMode;// 渐变填充模式
	public double fillGradientAngle;// 渐变填充角度
	public double fillGradientOffsetRatioX;// 渐变填充中心点 X 偏移百分比
	public double fillGradientOffsetRatioY;// 渐变填充中心点 Y 偏移百分比
	public int markerSymbolID;// 点符号编码
	public double markerSize;// 点符号大小
	public double markerAngle;// 点符号旋转角度

	public Style() {
	}

	/**
	 * Style 构造函数
	 * @param style - 待复制的风格。
	 */
	public Style(Style style) {
		if (style == null) {
			throw new IllegalArgumentException("不能用空对象构造Style");
		}
		// A null colour stays null in the copy, and a set colour gets a new Color object, so the
		// two styles never hold the same Color instance.
		if (style.lineColor != null) {
			this.lineColor = new Color(style.lineColor);
		}
		this.lineSymbolID = style.lineSymbolID;
		this.lineWidth = style.lineWidth;
		if (style.fillForeColor != null) {
			this.fillForeColor = new Color(style.fillForeColor);
		}
		if (style.fillBackColor != null) {
			this.fillBackColor = new Color(style.fillBackColor);
		}
		this.fillBackOpaque = style.fillBackOpaque;
		this.fillSymbolID = style.fillSymbolID;
		this.fillOpaqueRate = style.fillOpaqueRate;
		this.fillGradientMode = style.fillGradientMode;
		this.fillGradientAngle = style.fillGradientAngle;
		this.fillGradientOffsetRatioX = style.fillGradientOffsetRatioX;
		this.fillGradientOffsetRatioY = style.fillGradientOffsetRatioY;
		this.markerSymbolID = style.markerSymbolID;
		this.markerSize = style.markerSize;
		this.markerAngle = style.markerAngle;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Style)) {
			return false;
		}
		// Compares the toString texts, so colours and the gradient mode count as equal exactly
		// when their own toString results match, and a null colour prints as "null" on both sides.
		return toString().equals(obj.toString());
	}

	public int hashCode() {
		return toString().hashCode();
	}

	/**
	 * All fields in a fixed order; equals and hashCode compare this text.
	 */
	public String toString() {
		return lineColor + "," + lineSymbolID + "," + lineWidth + "," + fillForeColor + "," + fillBackColor + ","
				+ fillBackOpaque + "," + fillSymbolID + "," + fillOpaqueRate + "," + fillGradientMode + ","
				+ fillGradientAngle + "," + fillGradientOffsetRatioX + "," + fillGradientOffsetRatioY + ","
				+ markerSymbolID + "," + markerSize + "," + markerAngle;
	}
}
