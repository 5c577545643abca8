/*
 * Holds a unique-value theme: an expression, items keyed by a unique string, a default style and
 * an optional ThemeUniqueParam for generating a default theme. The copy constructor rebuilds
 * items, style and parameter. equals checks Theme.equals, then the expression, default style,
 * items and parameter in that order, and hashCode hashes a comma-joined key of those fields and
 * the type. isHavingValidItems requires non-null items with distinct, non-null unique values.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>
 * 单值专题图类
 * </p>
 *
 */
public class ThemeUnique extends Theme implements Serializable {
	/**
	 * <p>
	 * 该参数用于快速生成单值专题图
	 * </p>
	 */
	public ThemeUniqueParam makeDefaultParam;
	/**
	 * <p>
	 * 单值专题图子项
	 * </p>
	 */
	public ThemeUniqueItem[] items;

	/**
	 * 单值专题图表达式
	 */
	public String uniqueExpression;

	/**
	 * <p>
	 * 默认风格
	 * </p>
	 */
	public Style defaultStyle;

	/**
	 * 构造单值专题图
	 */
	public ThemeUnique() {
		this.themeType = ThemeType.UNIQUE;
	}

	/**
	 * 构造单值专题图
	 */
	public ThemeUnique(ThemeUnique themeUnique) {
		// Items, defaultStyle and makeDefaultParam get fresh objects through their copy
		// constructors, and null item slots stay null; the type is copied only when the source is
		// UNIQUE.
		if (themeUnique == null) {
			throw new IllegalArgumentException("不能用空对象构造ThemeUnique");
		}
		if (themeUnique.items != null) {
			items = new ThemeUniqueItem[themeUnique.items.length];
			for (int i = 0; i < themeUnique.items.length; i++) {
				if (themeUnique.items[i] != null) {
					items[i] = new ThemeUniqueItem(themeUnique.items[i]);
				}
			}
		}
		if (themeUnique.makeDefaultParam != null) {
			makeDefaultParam = new ThemeUniqueParam(themeUnique.makeDefaultParam);
		}

		uniqueExpression = themeUnique.uniqueExpression;

		if (ThemeType.UNIQUE.equals(themeUnique.themeType)) {
			themeType = themeUnique.themeType;
		}

		if (themeUnique.defaultStyle != null) {
			defaultStyle = new Style(themeUnique.defaultStyle);
		}
	}

	/**
	 * <p>
	 * 单值专题图生成参数
	 * </p>
	 */

	public static class ThemeUniqueParam implements Serializable {
		public ThemeUniqueParam() {
		}

		public ThemeUniqueParam(ThemeUniqueParam makeDefaultParam) {
			if (makeDefaultParam == null) {
				throw new IllegalArgumentException("不能用空对象构造ThemeUniqueMakeDefaultParam");
			}
			layerName = makeDefaultParam.layerName;
			// The gradient type is resolved again through ColorGradientType.parse from the
			// source's value() rather than sharing the source's reference; a null stays null.
			colorGradientType = makeDefaultParam.colorGradientType == null ? null
					: (ColorGradientType) ColorGradientType.parse(ColorGradientType.class,
							makeDefaultParam.colorGradientType.value());
		}

		@Override
		public boolean equals(Object obj) {
			boolean bRet = false;
			// layerName is compared first and the gradient type only when the names match; two
			// null gradient types count as equal.
			if (obj != null && obj instanceof ThemeUniqueParam) {
				ThemeUniqueParam themeUniqueParam = (ThemeUniqueParam) obj;
				bRet = layerName.equals(themeUniqueParam.layerName);
				if (bRet) {
					if (colorGradientType == null && themeUniqueParam.colorGradientType != null) {
						bRet = false;
					} else if (colorGradientType != null) {
						bRet = colorGradientType.equals(themeUniqueParam.colorGradientType);
					}
				}
			}
			return bRet;
		}

		@Override
		public int hashCode() {
			StringBuffer stringBuffer = new StringBuffer();

			// The key is the layer name's hash, followed by a comma and the gradient type's
			// numeric value only when one is set.
			stringBuffer.append(layerName.hashCode());

			if (colorGradientType != null) {
				stringBuffer.append(",");
				stringBuffer.append(colorGradientType.value());
			}

			return stringBuffer.toString().hashCode();
		}

		/**
		 * 图层名称
		 */
		public String layerName = "";

		/**
		 * <p>
		 * 单值专题图生成参数：色阶渐变模式。
		 * </p>
		 */
		public ColorGradientType colorGradientType = null;
	}

	@Override
	public boolean equals(Object obj) {
		boolean bRet = super.equals(obj);
		if (bRet) {
			if (obj == null || !(obj instanceof ThemeUnique)) {
				bRet = false;
			} else {
				ThemeUnique themeUnique = (ThemeUnique) obj;

				// A null expression here matches only a null on the other side; a non-null one
				// goes to String.equals, which also rejects a null.
				if (uniqueExpression == null && themeUnique.uniqueExpression != null) {
					bRet = false;
				}

				if (uniqueExpression != null) {
					bRet = uniqueExpression.equals(themeUnique.uniqueExpression);
				}

				if (bRet) {
					if (defaultStyle == null && themeUnique.defaultStyle != null) {
						bRet = false;
					}

					if (defaultStyle != null) {
						bRet = defaultStyle.equals(themeUnique.defaultStyle);
					}
				}

				if (bRet) {
					// Null slots are handled here: a null item equals only a null item at the same
					// index.
					if (items != null && themeUnique.items != null) {
						if (items.length == themeUnique.items.length) {
							// 逐个比较子项
							for (int i = 0; i < items.length; i++) {
								if ((items[i] == null) && (themeUnique.items[i] != null)) {
									bRet = false;
									break;
								}

								if ((items[i] != null) && !items[i].equals(themeUnique.items[i])) {
									bRet = false;
									break;
								}
							}
						} else {
							bRet = false;
						}
					} else if (items != null || themeUnique.items != null) {
						bRet = false;
					}

				}

				if (bRet) {
					if (makeDefaultParam != null) {
						bRet = bRet && makeDefaultParam.equals(themeUnique.makeDefaultParam);
					} else if (themeUnique.makeDefaultParam != null) {
						bRet = false;
					}
				}
			}
		}

		return bRet;

	}

	/**
	 * Validity needs at least one item, no null item or null unique value, and no unique value
	 * repeated. The local list of earlier values shadows the field, which is why the loop reads
	 * this.items. For example uniques "A", "B", "A" fail at the third item after it is checked
	 * against the two stored values.
	 */
	public boolean isHavingValidItems() {
		boolean bRet = true;

		if (items == null || items.length <= 0) {
			bRet = false;
		} else {
			int nNum = items.length;
			// 已出现过的单值，用于检查重复
			ArrayList<String> items = new ArrayList<>();
			for (int i = 0; i < nNum; i++) {
				final ThemeUniqueItem currentItem = this.items[i];
				if (currentItem == null) {
					bRet = false;
					break;
				}
				if (currentItem.unique == null) {
					bRet = false;
					break;
				}
				for (int j = 0; j < items.size(); j++) {
					if (currentItem.unique.equals(items.get(j).toString())) {
						bRet = false;
						break;
					}
				}
				if (!bRet) {
					break;
				}
				items.add(currentItem.unique);
			}
		}

		return bRet;
	}

	@Override
	public int hashCode() {
		// Key layout: the expression, a comma, the default style hash, a comma, one hash plus
		// comma per item slot, the parameter hash plus comma when present, and finally the numeric
		// type value.
		StringBuffer stringBuffer = new StringBuffer("");

		stringBuffer.append(uniqueExpression);

		stringBuffer.append(",");

		if (defaultStyle != null) {
			stringBuffer.append(defaultStyle.hashCode());
		}

		stringBuffer.append(",");

		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				if (items[i] != null) {
					stringBuffer.append(items[i].hashCode());
				}
				stringBuffer.append(",");

			}
		}

		if (makeDefaultParam != null) {
			stringBuffer.append(makeDefaultParam.hashCode());
			stringBuffer.append(",");
		}

		if (themeType != null) {
			stringBuffer.append(themeType.value());
		}

		return stringBuffer.toString().hashCode();
	}

}
