/*
 * Holds one item of a graph theme: the expression being counted, a caption, and either a uniform
 * Style or a ThemeRange range setting. The copy constructor shares the two strings and builds new
 * Style and ThemeRange objects for non-null members. equals and hashCode cover the same four
 * fields.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * 统计项设置类。
 * <p>
 * 统计项设置类用于设置同一图表中不同统计项的显示属性，即参与统计的各项的外观属性设置等。同一个图表中的各统计项的字段或字段表达式不可重复。
 * </p>
 * 
 */
public class ThemeGraphItem implements Serializable {

	/**
	 * 记录参与统计的要素类字段表达式或者具体的值。
	 * <p>
	 * 不能为null
	 * </p>
	 * 
	 */
	public String graphExpression;
	/**
	 * 分段专题图子项风格设置
	 * <p>
	 * 对于不需要再进行分段显示的参与统计的统计项，可仅设置其“风格”属性。 仅对标签和点风格有效。
	 * </p>
	 * <p>
	 * 对于需要进行分段显示的统计项，只需要设置uniformSyle为null即可。
	 * </p>
	 * <p>
	 * 如果rangeSetting和uniformSyle同时为非null时，将按照uniformSyle来风格来显示子项。
	 * </p>
	 * 
	 */
	public Style uniformStyle;
	/**
	 * 分段设置参数。 分段专题图的子项设置，在此主要包括分段间的渐变变化和风格设置等。
	 * </p>
	 * <p>
	 * 不能为null。 对于需要通过字段或者字段表达式进行统计的统计子项，需要设置相应的分段设置字段或者字段表达式表达式。
	 * </p>
	 * 
	 */
	public ThemeRange rangeSetting;
	/**
	 * 显示的文本。
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public String caption;

	/**
	 * 构造函数。
	 */
	public ThemeGraphItem() {
	}

	/**
	 * 拷贝构造函数。
	 * 
	 * @param items
	 *            要拷贝的源对象。
	 */
	public ThemeGraphItem(ThemeGraphItem items) {
		super();
		// A null source is rejected before any field is copied.
		if (items == null) {
			throw new IllegalArgumentException("不能用空对象构造ThemeGraphItem");
		}
		this.caption = items.caption;

		this.graphExpression = items.graphExpression;

		if (items.uniformStyle != null) {
			this.uniformStyle = new Style(items.uniformStyle);
		}

		// The range setting is copied through the ThemeRange copy constructor, so the copy does
		// not share it with the source.
		if (items.rangeSetting != null) {
			this.rangeSetting = new ThemeRange(items.rangeSetting);
		}

	}

	/**
	 * 比较两个ThemeGraphItem类是否相等。
	 * 
	 * @param obj
	 *            要比较的对象。
	 * @return 如果两个ThemeGraphItem相等，则返回<code>true</code>，否则返回<code>false</code>。
	 */
	public boolean equals(Object obj) {
		// result starts true, and each later block runs only while it is still true, so the first
		// differing field decides the outcome.
		boolean result = true;
		if (obj == null || !(obj instanceof ThemeGraphItem)) {
			result = false;
		} else {
			ThemeGraphItem items = (ThemeGraphItem) obj;

			// A null caption matches only another null caption; a non-null one uses String equals.
			if (this.caption == null) {
				if (items.caption != null) {
					result = false;
				}
			} else {

				if (!this.caption.equals(items.caption)) {
					result = false;
				}
			}

			if (result) {
				if (this.graphExpression == null) {
					if (items.graphExpression != null) {
						result = false;
					}
				} else {

					if (!this.graphExpression.equals(items.graphExpression)) {
						result = false;
					}
				}
			}

			if (result) {
				if (this.uniformStyle == null) {
					if (items.uniformStyle != null) {
						result = false;
					}
				} else {

					if (!this.uniformStyle.equals(items.uniformStyle)) {
						result = false;
					}
				}
			}

			if (result) {
				if (this.rangeSetting == null) {
					if (items.rangeSetting != null) {
						result = false;
					}
				} else {

					if (!this.rangeSetting.equals(items.rangeSetting)) {
						result = false;
					}
				}
			}

		}

		return result;
	}

	/**
	 * 计算返回此ThemeGraphItem对应的HashCode。
	 * 
	 * @return 此ThemeGraphItem对应的HashCode的整型值。
	 */
	public int hashCode() {
		int hash = 0;

		StringBuffer buff = new StringBuffer("");

		// StringBuffer writes a null String as the text "null", so a null caption hashes like the
		// literal "null"; equals still tells the two apart.
		buff.append(caption);
		buff.append(",");

		buff.append(graphExpression);
		buff.append(",");

		// A null style leaves its slot empty between commas, so field positions stay apart. For
		// example, caption "a", expression "b" and both settings null give "a,b,,,".
		if (uniformStyle != null)
			buff.append(uniformStyle.hashCode());
		buff.append(",");

		if (rangeSetting != null)
			buff.append(rangeSetting.hashCode());
		buff.append(",");

		// The final hash is the String hash of the joined text.
		hash = buff.toString().hashCode();

		return hash;
	}
}
