/*
 * Holds a range theme: an expression, an ordered array of range items and an optional
 * ThemeRangeParam for generating a default range theme. equals checks Theme.equals and then the
 * range fields, and hashCode hashes a comma-joined string of them. isHavingValidItems requires
 * items that chain end to start in ascending ranges.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * 分段专题图
 * 
 */
public class ThemeRange extends Theme implements Serializable {
	/**
	 * 构造分段专题图
	 */
	public ThemeRange() {
		// Only the type is set; the expression, items and parameter stay null.
		this.themeType = ThemeType.RANGE;
	}

	/**
	 * 构造分段专题图
	 */
	public ThemeRange(ThemeRange themeRange) {
		// Items and makeDefaultParam are rebuilt through their copy constructors, while
		// rangeExpression and themeType are copied as they are, whatever type the source holds.
		if (themeRange == null) {
			throw new IllegalArgumentException("不能用空对象构造ThemeRange");
		}
		if (themeRange.items != null) {
			items = new ThemeRangeItem[themeRange.items.length];
			for (int i = 0; i < themeRange.items.length; i++) {
				if (themeRange.items[i] != null) {
					items[i] = new ThemeRangeItem(themeRange.items[i]);
				}
			}
		}
		if (themeRange.makeDefaultParam != null) {
			makeDefaultParam = new ThemeRangeParam(themeRange.makeDefaultParam);
		}
		rangeExpression = themeRange.rangeExpression;
		themeType = themeRange.themeType;
	}

	/**
	 * rangeExpression is checked first and the items only if it matched; items are compared
	 * position by position, so reordering them breaks equality.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean bRet = super.equals(obj);
		if (bRet) {
			if (obj == null || !(obj instanceof ThemeRange)) {
				bRet = false;
			} else {
				ThemeRange themeRange = (ThemeRange) obj;
				if (rangeExpression == null) {
					if (themeRange.rangeExpression != null) {
						bRet = false;
					}
				} else {
					if (!rangeExpression.equals(themeRange.rangeExpression)) {
						bRet = false;
					}
				}

				if (bRet) {

					if (items != null && themeRange.items != null) {
						if (items.length == themeRange.items.length) {
							// 逐个比较子项
							for (int i = 0; i < themeRange.items.length; i++) {
								if (!items[i].equals(themeRange.items[i])) {
									bRet = false;
									break;
								}
							}
						} else {
							bRet = false;
						}
					} else if (items != null || themeRange.items != null) {
						bRet = false;
					}

					if (makeDefaultParam != null) {
						// && short-circuits, so makeDefaultParam.equals is skipped once the items
						// already differ; both parameters null counts as equal.
						bRet = bRet && makeDefaultParam.equals(themeRange.makeDefaultParam);
					} else {
						bRet = bRet && (themeRange.makeDefaultParam == null);
					}
				}

			}
		}
		return bRet;
	}

	/**
	 * Example: items 0–5, 5–8, 8–20 pass; 0–5, 4–8 fails at the second item because 4 is not 5; a
	 * lone item needs only end above start, and a null or empty array is invalid.
	 */
	public boolean isHavingValidItems() {
		boolean bRet = true;

		if (items == null || items.length <= 0) {
			bRet = false;
		} else {
			if (items.length > 1) {
				double dPreEnd = 0;
				for (int i = 0; i < items.length; i++) {
					ThemeRangeItem currentItem = items[i];
					if (currentItem == null) {
						bRet = false;
						break;
					} else {

						// 每个子项的起始值必须等于前一子项的终止值
						if (i > 0) {
							if (currentItem.start != dPreEnd) {
								bRet = false;
								break;
							}
							dPreEnd = currentItem.end;
							if (currentItem.start >= currentItem.end) {
								bRet = false;
								break;
							}
						} else {
							dPreEnd = currentItem.end;
							if (currentItem.start >= currentItem.end) {
								bRet = false;
								break;
							}
						}
					}

				}
			} else {
				if ((items[0] == null) || (items[0].end <= items[0].start)) {
					bRet = false;
				}
			}
		}

		return bRet;
	}

	@Override
	public int hashCode() {
		// Key layout: the expression (or "null"), a comma, one hash plus comma per item slot, the
		// parameter hash plus comma when present, then the numeric type value.
		StringBuffer stringBuffer = new StringBuffer("");

		stringBuffer.append(rangeExpression);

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

	/**
	 * <p>
	 * 分段表达式
	 * </p>
	 */
	public String rangeExpression;

	/**
	 * <p>
	 * 分段专题图专题子项的数组。
	 * </p>
	 */
	public ThemeRangeItem[] items;

	/**
	 * <p>
	 * 该参数用于快速生成分段专题图
	 * </p>
	 */
	public ThemeRangeParam makeDefaultParam = null;

	/**
	 * <p>
	 * 分段专题图生成参数。
	 * </p>
	 */
	public static class ThemeRangeParam implements Serializable {
		public ThemeRangeParam() {
		}

		public ThemeRangeParam(ThemeRangeParam makeDefaultParam) {
			if (makeDefaultParam == null) {
				throw new IllegalArgumentException("不能用空的对象构造ThemeRangeParam");
			}
			// The four fields are copied by reference, so the copy shares the source's RangeMode,
			// layer name string and ColorGradientType instances.
			rangeMode = makeDefaultParam.rangeMode;
			layerName = makeDefaultParam.layerName;
			rangeParameter = makeDefaultParam.rangeParameter;
			colorGradientType = makeDefaultParam.colorGradientType;
		}

		@Override
		public boolean equals(Object obj) {
			boolean bRet = true;
			// The non-short-circuit & runs every comparison even after a mismatch; the result is
			// true only when obj is a ThemeRangeParam and all four fields match.
			bRet = bRet & obj != null;
			if (bRet) {
				bRet = obj instanceof ThemeRangeParam;
				if (bRet) {
					ThemeRangeParam themeRangeParm = (ThemeRangeParam) obj;
					if (rangeMode != null) {
						bRet = bRet & rangeMode.equals(themeRangeParm.rangeMode);
					} else {
						bRet = bRet & (themeRangeParm.rangeMode == null);
					}
					if (layerName != null) {
						bRet = bRet & layerName.equals(themeRangeParm.layerName);
					} else {
						bRet = bRet & (themeRangeParm.layerName == null);
					}
					// rangeParameter is a double compared exactly, so 5.0 against 5.0001 is a
					// mismatch.
					bRet = bRet & rangeParameter == themeRangeParm.rangeParameter;

					if (colorGradientType != null) {
						bRet = bRet & colorGradientType.equals(themeRangeParm.colorGradientType);
					} else {
						bRet = bRet & (themeRangeParm.colorGradientType == null);
					}
				}
			}
			return bRet;
		}

		@Override
		public int hashCode() {
			StringBuffer stringBuffer = new StringBuffer();
			// With default values the key is "-1.0,", since the double prints in decimal form and
			// each null field adds neither a value nor its comma.
			stringBuffer.append(rangeParameter);

			stringBuffer.append(",");

			if (rangeMode != null) {
				stringBuffer.append(rangeMode.hashCode());

				stringBuffer.append(",");
			}

			if (layerName != null) {
				stringBuffer.append(layerName);

				stringBuffer.append(",");
			}

			if (colorGradientType != null) {
				stringBuffer.append(colorGradientType.hashCode());
			}

			return stringBuffer.toString().hashCode();
		}

		/**
		 * 分段专题图生成参数：分段模式。
		 * <p>
		 * 分段参数分为两种： <br>
		 * 1。 分段固定大小：即以字段单个数值或多个数值相同为间距从最小值开始以设定的大小为段距 <br>
		 * 2。 分段个数：设定分段专题图中子项的个数，从最小值开始以子项个数均分数据段
		 * </p>
		 */
		public RangeMode rangeMode = null;
		/**
		 * 用于生成分段专题图的图层名称
		 */
		public String layerName = null;
		/**
		 * 分段专题图生成参数：分段参数值。
		 * <p>
		 * 分段专题图生成参数值：即分段模式的数值。在定义分段模式的情况下，即将分段参数分为两种：
		 * <ul>
		 * <li>分段固定大小：即以字段单个数值或多个数值相同为间距从最小值开始以设定的大小为段距</li>
		 * <li>分段个数：设定分段专题图中子项的个数，从最小值开始以子项个数均分数据段</li>
		 * </ul>
		 * </p>
		 */
		public double rangeParameter = -1;

		/**
		 * <p>
		 * 分段专题图生成参数：色阶渐变模式。
		 * </p>
		 */
		public ColorGradientType colorGradientType = null;
	}
}
