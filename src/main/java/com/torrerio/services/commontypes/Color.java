/*
 * Holds an RGB colour as three public int components passed between services. It has a copy
 * constructor, conversions to and from java.awt.Color and the packed 0xRRGGBB int form, and value
 * equality over the three components. The components are not range-checked here; only the
 * java.awt.Color constructor rejects values outside 0-255.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: Color 类，表示服务中传递的 RGB 颜色。
 * </p>
 */
public class Color implements Serializable {
	public int red;// 红色分量，0-255
	public int green;// 绿色分量，0-255
	public int blue;// 蓝色分量，0-255

	public Color() {
	}

	public Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * Color 构造函数
	 * @param color - 待复制的颜色。
	 */
	public Color(Color color) {
		if (color == null) {
			throw new IllegalArgumentException("不能用空对象构造Color");
		}
		this.red = color.red;
		this.green = color.green;
		this.blue = color.blue;
	}

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}

	/**
	 * 服务颜色转为 java.awt.Color；null 转为 null。
	 */
	public static java.awt.Color servicesColorToSysColor(Color color) {
		if (color == null) {
			return null;
		}
		return new java.awt.Color(color.red, color.green, color.blue);
	}

	/**
	 * java.awt.Color 转为服务颜色；null 转为 null，透明度不保留。
	 */
	public static Color sysColorToServicesColor(java.awt.Color color) {
		if (color == null) {
			return null;
		}
		return new Color(color.getRed(), color.getGreen(), color.getBlue());
	}

	/**
	 * 整数颜色（0xRRGGBB，高位忽略）转为服务颜色。
	 */
	public static Color intColorToColor(int color) {
		// Each shift-and-mask takes one byte: 0x336699 gives red 0x33 (51), green 0x66 (102) and
		// blue 0x99 (153), and any bits above the lowest 24 are dropped.
		return new Color((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Color)) {
			return false;
		}
		Color other = (Color) obj;
		return red == other.red && green == other.green && blue == other.blue;
	}

	public int hashCode() {
		// Packs the components into the same 0xRRGGBB layout that intColorToColor reads, so
		// colours equal under equals get equal hashes.
		return (red << 16) | (green << 8) | blue;
	}

	public String toString() {
		return red + ":" + green + ":" + blue;
	}
}
