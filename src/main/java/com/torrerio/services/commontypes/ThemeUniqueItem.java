/*
 * Describes one unique-value theme item: the matched value, a caption, a visibility flag and a
 * Style. The copy constructor copies the style only when it is set. equals compares the four
 * fields, letting a null value, caption or style match only another null, and hashCode joins the
 * same four fields with commas.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * 单值专题图子项：值为 unique 的对象以 style 显示。
 */
public class ThemeUniqueItem implements Serializable {
	public String unique;// 单值
	public String caption;// 子项标题
	public boolean visible;// 是否可见
	public Style style;// 子项风格

	public ThemeUniqueItem() {
	}

	/**
	 * 拷贝构造函数。
	 * @param item 要拷贝的源对象。
	 */
	public ThemeUniqueItem(ThemeUniqueItem item) {
		if (item == null) {
			throw new IllegalArgumentException("不能用空对象构造ThemeUniqueItem");
		}
		this.unique = item.unique;
		this.caption = item.caption;
		this.visible = item.visible;
		if (item.style != null) {
			this.style = new Style(item.style);
		}
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof ThemeUniqueItem)) {
			return false;
		}
		ThemeUniqueItem item = (ThemeUniqueItem) obj;
		return visible == item.visible && (unique == null ? item.unique == null : unique.equals(item.unique))
				&& (caption == null ? item.caption == null : caption.equals(item.caption))
				&& (style == null ? item.style == null : style.equals(item.style));
	}

	public int hashCode() {
		return (unique + "," + caption + "," + visible + "," + style).hashCode();
	}
}
