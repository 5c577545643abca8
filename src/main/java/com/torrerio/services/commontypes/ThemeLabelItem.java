/*
 * Describes one label theme item: a value range, a caption, a visibility flag and a text style.
 * The copy constructor duplicates the style through TextStyle's copy constructor. equals compares
 * all five fields, treating two null captions or two null styles as equal.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * 标签专题图子项：[start, end) 分段内的标签以 style 显示。
 */
public class ThemeLabelItem implements Serializable {
	public double start;// 分段起始值
	public double end;// 分段终止值
	public String caption;// 子项标题
	public boolean visible;// 是否可见
	public TextStyle style;// 子项文本风格

	public ThemeLabelItem() {
	}

	/**
	 * 拷贝构造函数。
	 * @param item 要拷贝的源对象。
	 */
	public ThemeLabelItem(ThemeLabelItem item) {
		if (item == null) {
			throw new IllegalArgumentException("不能用空对象构造ThemeLabelItem");
		}
		this.start = item.start;
		this.end = item.end;
		this.caption = item.caption;
		this.visible = item.visible;
		// The guard is needed because TextStyle's copy constructor throws on null.
		if (item.style != null) {
			this.style = new TextStyle(item.style);
		}
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof ThemeLabelItem)) {
			return false;
		}
		ThemeLabelItem item = (ThemeLabelItem) obj;
		return start == item.start && end == item.end && visible == item.visible
				&& (caption == null ? item.caption == null : caption.equals(item.caption))
				&& (style == null ? item.style == null : style.equals(item.style));
	}

	public int hashCode() {
		// Equal items give the same text, since equal styles have equal toString output.
		return (start + "," + end + "," + caption + "," + visible + "," + style).hashCode();
	}
}
