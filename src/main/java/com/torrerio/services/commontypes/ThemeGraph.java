package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * 统计专题图类。
 * <p>
 * 统计专题图用不同的图表对地物多个要素进行统计显示。
 * </p>
 * 
 */
public class ThemeGraph extends Theme implements Serializable {

	/**
	 * 统计子项设置
	 * <p>
	 * 设置同一图表中不同统计项的显示属性，即参与统计的各项的外观属性设置等。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 */
	public ThemeGraphItem[] items;

	/**
	 * 是否显示负值。
	 * <p>
	 * 如果为true，则显示负值，否则显示不符合要求的数值。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public boolean isNegativeDisplayed;
	/**
	 * 统计专题图x方向的偏移量。
	 * <p>
	 * 即相对于地理坐标位置改变数据集中字段表达式所对应的值。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public String offsetX;
	/**
	 * 统计专题图y方向的偏移量。
	 * <p>
	 * 即相对于地理坐标位置改变数据集中字段表达式所对应的值。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public String offsetY;
	/**
	 * 统计图的样式。
	 * <p>
	 * 包括柱状图、饼状图、玫瑰图等样式。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public GraphType graphType;
	/**
	 * 定义柱状图中每个柱子的宽度。
	 * <p>
	 * 当统计专题图为柱形图时为必设项。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public double barWidth;
	/**
	 * 设置所有统计图开始绘制的位置所对应的角度。
	 * <p>
	 * 用于设置统计图的起角，从X轴(即统计图中的0°)开始，逆时针为角度增长方向。
	 * </p>
	 * <p>
	 * 当统计专题图为饼状图、玫瑰图、环状图时为必设项。
	 * </p>
	 * <p>
	 * 不能为null。 默认值为0。
	 * </p>
	 * 
	 */
	public double startAngle;
	/**
	 * 统计图的最大半径对应的真实值。
	 * <p>
	 * 当统计专题图为饼状图、玫瑰图、环状图或动态统计专题图时为必设项。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public double maxGraphSize;
	/**
	 * 统计图的最小半径对应的真实值。
	 * <p>
	 * 当统计专题图为饼状图、玫瑰图、环状图或动态统计专题图时为必设项。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public double minGraphSize;
	/**
	 * 玫瑰图扇区的等分角。
	 * <p>
	 * 只在玫瑰图有效。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 不能小于0大于360
	 * 
	 */
	public double roseAngle;
	/**
	 * 统计项是否跟随大小而改变位置。
	 * <p>
	 * 对于动态统计图，用于设置产生的统计图是否随外部大小而动态改变或者不跟随改变(如长形要素)。
	 * </p>
	 * <p>
	 * 可以不设。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public boolean isFlowEnabled;
	/**
	 * 是否显示指示线。
	 * <p>
	 * 对于动态统计图，如果设置其值为true,则根据原来的位置添加指示线将产生的统计图相连，用来指示。
	 * </p>
	 * <p>
	 * 可以不设。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public boolean isLeaderLineDisplayed;
	/**
	 * 指示线风格。
	 * <p>
	 * 对于动态统计图，用来设置指示线的外观风格。在isLeaderLineDisplayed为true时，该属性需要设置值。
	 * </p>
	 * <p>
	 * 可以不设。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public Style leaderLineStyle;
	/**
	 * 是否显示统计项的坐标轴（目前柱状图有效）。
	 * <p>
	 * 此属性为true时将显示坐标轴。
	 * </p>
	 * <p>
	 * 可以不设。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public boolean isAxesDisplayed;
	/**
	 * 坐标轴的颜色。
	 * <p>
	 * 只能使用RGB颜色分量设置，即不能设置透明度。
	 * </p>
	 * <p>
	 * 可以不设。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public Color axesColor;
	/**
	 * 是否在坐标轴上显示文本。
	 * <p>
	 * 可以不设。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public boolean isAxesTextDisplayed;
	/**
	 * 坐标轴文本的风格。
	 * <p>
	 * 可以不设。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public TextStyle axesTextStyle;
	/**
	 * 是否在坐标轴上显示网格。
	 * <p>
	 * 可以不设。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public boolean isAxesGridDisplayed;
	/**
	 * 是否显示统计文本。
	 * <p>
	 * 默认为false，即不显示。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public boolean isGraphTextDisplayed;
	/**
	 * 图表统计文本的风格。
	 * <p>
	 * 可以不设。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public TextStyle graphTextStyle;
	/**
	 * 统计图数值的的格式
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public GraphTextFormat graphTextFormat;
	/**
	 * 动态统计是否固定大小。
	 * <p>
	 * 对于动态统计图，在isGraphSizeFixed为false时，用于设置产生的统计图不是固定大小的，
	 * </p>
	 * <p>
	 * 即统计图的大小跟随所在的动态变化。
	 * </p>
	 * <p>
	 * 可以不设。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 * 
	 */
	public boolean isGraphSizeFixed;
	/**
	 * 统计值在各个地物上的分段显示方式。
	 * <p>
	 * 用于设置统计值在各个地物上的分段显示方式。
	 * </p>
	 * <p>
	 * 可以不设。
	 */
	public GraduatedMode graduatedMode;

	/**
	 * 构造函数。
	 */
	public ThemeGraph() {
		// The no-argument constructor fixes the theme type to GRAPH; the copy constructor only
		// adopts the source's type when it is GRAPH too.
		this.themeType = ThemeType.GRAPH;
	}

	/**
	 * 拷贝构造函数。
	 * 
	 * @param items
	 *            要拷贝的源对象。
	 */
	public ThemeGraph(ThemeGraph items) {
		// Fields not copied below keep their defaults.
		super();
		if (items == null) {
			throw new IllegalArgumentException("不能用空对象构造ThemeGraph");
		}
		// Only the array is new. Its ThemeGraphItem elements are the same objects as the source's,
		// so editing an item through either theme changes both.
		if (items.items != null) {
			int len = items.items.length;
			ThemeGraphItem[] itemsTemp = new ThemeGraphItem[len];
			for (int i = 0; i < len; i++) {
				itemsTemp[i] = items.items[i];
			}
			this.items = itemsTemp;
		}
		this.offsetX = items.offsetX;
		this.offsetY = items.offsetY;

		// graphType, graphTextFormat and graduatedMode are shared by reference. Only the style and
		// colour objects below are duplicated.
		this.graphType = items.graphType;
		this.barWidth = items.barWidth;
		this.startAngle = items.startAngle;
		this.roseAngle = items.roseAngle;
		this.isFlowEnabled = items.isFlowEnabled;
		this.isLeaderLineDisplayed = items.isLeaderLineDisplayed;
		this.isNegativeDisplayed = items.isNegativeDisplayed;
		this.isAxesDisplayed = items.isAxesDisplayed;
		this.isAxesTextDisplayed = items.isAxesTextDisplayed;
		this.isAxesGridDisplayed = items.isAxesGridDisplayed;
		this.graphTextFormat = items.graphTextFormat;
		this.isGraphTextDisplayed = items.isGraphTextDisplayed;
		this.minGraphSize = items.minGraphSize;
		this.maxGraphSize = items.maxGraphSize;
		this.graduatedMode = items.graduatedMode;
		this.isGraphSizeFixed = items.isGraphSizeFixed;
		if (items.leaderLineStyle != null) {
			this.leaderLineStyle = new Style(items.leaderLineStyle);
		}
		if (items.axesColor != null) {
			this.axesColor = new Color(items.axesColor);
		}
		if (items.axesTextStyle != null) {
			this.axesTextStyle = new TextStyle(items.axesTextStyle);
		}
		if (items.graphTextStyle != null) {
			this.graphTextStyle = new TextStyle(items.graphTextStyle);
		}

		if (ThemeType.GRAPH.equals(items.themeType)) {
			this.themeType = items.themeType;
		}

	}

	/**
	 * 检测是否有值有效的ThemeGraphItem
	 * 
	 * @return 值有效的ThemeGraphItem存在则返回true,否则返回false
	 */
	public boolean isHavingValidItems() {
		// An item counts as valid when it has a non-empty graphExpression and one of two further
		// conditions holds. Either its rangeSetting has valid items and a non-empty
		// rangeExpression, or it has no rangeSetting but a uniformStyle. The first such item ends
		// the scan.
		boolean isHavingValidItems = false;
		if (items != null) {
			int length = items.length;
			for (int i = 0; i < length; i++) {
				ThemeGraphItem item = items[i];
				if (item != null) {
					if (item.graphExpression != null && item.graphExpression.length() > 0) {
						// When rangeSetting is present, uniformStyle is not consulted here at all.
						// An item with a uniformStyle but an unusable range is still skipped.
						if (item.rangeSetting != null) {

							if (!item.rangeSetting.isHavingValidItems()) {// 分段关系无效则不需要进行后续判定
								continue;
							}

							if (item.rangeSetting.rangeExpression == null || item.rangeSetting.rangeExpression.length() <= 0) {
								continue;
							}

						} else {
							if (item.uniformStyle == null) {
								continue;
							}
						}

						isHavingValidItems = true;
						break;
					}
				}
			}
		}
		return isHavingValidItems;
	}

	/**
	 * 比较两个ThemeGraph类是否相等。
	 * 
	 * @param obj
	 *            要比较的对象。
	 * @return 如果两个ThemeGraph相等，则返回<code>true</code>，否则返回<code>false</code>。
	 */
	public boolean equals(Object obj) {
		// The Theme part, themeType, must match first, as in the other Theme classes.
		boolean result = super.equals(obj);
		if (obj == null || !(obj instanceof ThemeGraph)) {
			result = false;
		} else {
			ThemeGraph items = (ThemeGraph) obj;
			// Doubles use !=, so NaN fields make an object unequal to itself.
			if (this.barWidth != items.barWidth || this.isAxesDisplayed != items.isAxesDisplayed || this.isAxesGridDisplayed != items.isAxesGridDisplayed || this.isAxesTextDisplayed != items.isAxesTextDisplayed || this.isFlowEnabled != items.isFlowEnabled || this.isGraphTextDisplayed != items.isGraphTextDisplayed || this.isLeaderLineDisplayed != items.isLeaderLineDisplayed || this.isNegativeDisplayed != items.isNegativeDisplayed || this.maxGraphSize != items.maxGraphSize || this.minGraphSize != items.minGraphSize || this.roseAngle != items.roseAngle || this.startAngle != items.startAngle || this.isGraphSizeFixed != items.isGraphSizeFixed) {
				result = false;
			}

			if (result) {
				if (this.items == null) {
					if (items.items != null) {
						result = false;
					}
				} else {
					if (items.items == null) {
						result = false;
					} else {
						// Arrays must match element by element in order; an element that is null
						// matches only a null element.
						int len = this.items.length;
						if (len != items.items.length) {
							result = false;
						} else {
							for (int i = 0; i < len; i++) {
								if (this.items[i] == null) {
									if (items.items[i] != null) {
										result = false;
										break;
									}
								} else {
									if (!this.items[i].equals(items.items[i])) {
										result = false;
										break;
									}
								}
							}
						}

					}
				}
			}
			if (result) {
				if (this.axesColor == null) {
					if (items.axesColor != null) {
						result = false;
					}
				} else {
					if (!this.axesColor.equals(items.axesColor)) {
						result = false;
					}
				}
			}
			if (result) {
				if (this.axesTextStyle == null) {
					if (items.axesTextStyle != null) {
						result = false;
					}
				} else {
					if (!this.axesTextStyle.equals(items.axesTextStyle)) {
						result = false;
					}
				}
			}
			if (result) {
				if (this.graduatedMode == null) {
					if (items.graduatedMode != null) {
						result = false;
					}
				} else {
					if (!this.graduatedMode.equals(items.graduatedMode)) {
						result = false;
					}
				}
			}
			if (result) {
				if (this.graphTextFormat == null) {
					if (items.graphTextFormat != null) {
						result = false;
					}
				} else {
					if (!this.graphTextFormat.equals(items.graphTextFormat)) {
						result = false;
					}
				}
			}
			if (result) {
				if (this.graphTextStyle == null) {
					if (items.graphTextStyle != null) {
						result = false;
					}
				} else {
					if (!this.graphTextStyle.equals(items.graphTextStyle)) {
						result = false;
					}
				}
			}
			if (result) {
				if (this.graphType == null) {
					if (items.graphType != null) {
						result = false;
					}
				} else {
					if (!this.graphType.equals(items.graphType)) {
						result = false;
					}
				}
			}
			if (result) {
				if (this.leaderLineStyle == null) {
					if (items.leaderLineStyle != null) {
						result = false;
					}
				} else {
					if (!this.leaderLineStyle.equals(items.leaderLineStyle)) {
						result = false;
					}
				}
			}
			if (result) {
				if (this.offsetX == null) {
					if (items.offsetX != null) {
						result = false;
					}
				} else {
					if (!this.offsetX.equals(items.offsetX)) {
						result = false;
					}
				}
			}
			if (result) {
				if (this.offsetY == null) {
					if (items.offsetY != null) {
						result = false;
					}
				} else {
					if (!this.offsetY.equals(items.offsetY)) {
						result = false;
					}
				}
			}
		}

		return result;
	}

	/**
	 * 计算返回此ThemeGraph对应的HashCode。
	 * 
	 * @return 此ThemeGraph对应的HashCode的整型值。
	 */
	public int hashCode() {
		int hash = 0;

		// The hash is built as one string of field hashes and values, then hashed once. Separators
		// keep adjacent fields from running together.
		StringBuffer buff = new StringBuffer("");

		buff.append(super.hashCode());
		buff.append(",");

		if (items != null) {
			int len = items.length;
			for (int i = 0; i < len; i++) {
				// A null item adds nothing before its ':'. So [null] and an empty-but-present
				// array differ from a null array only by the ':' count.
				if (items[i] != null)
					buff.append(items[i].hashCode());
				buff.append(":");
			}
		}
		buff.append(",");

		if (graphTextStyle != null)
			buff.append(graphTextStyle.hashCode());
		buff.append(",");

		if (graduatedMode != null)
			buff.append(graduatedMode.hashCode());
		buff.append(",");

		if (graphTextFormat != null)
			buff.append(graphTextFormat.hashCode());
		buff.append(",");

		// Flags are folded by XOR into one number, so pairs of equal flags cancel.
		// isGraphSizeFixed is appended separately further on.
		hash = new Boolean(isNegativeDisplayed).hashCode() ^ new Boolean(isLeaderLineDisplayed).hashCode() ^ new Boolean(isAxesDisplayed).hashCode() ^ new Boolean(isAxesTextDisplayed).hashCode() ^ new Boolean(isAxesGridDisplayed).hashCode() ^ new Boolean(isGraphTextDisplayed).hashCode() ^ new Boolean(isFlowEnabled).hashCode();
		buff.append(hash);
		buff.append(",");

		// offsetX and offsetY are appended as text, and null appends the string "null".
		buff.append(offsetX);
		buff.append(",");

		buff.append(offsetY);
		buff.append(",");

		if (graphType != null)
			buff.append(graphType.hashCode());
		buff.append(",");

		buff.append(barWidth);
		buff.append(",");

		buff.append(startAngle);
		buff.append(",");

		buff.append(roseAngle);
		buff.append(",");

		if (leaderLineStyle != null)
			buff.append(leaderLineStyle.hashCode());
		buff.append(",");

		buff.append(maxGraphSize);
		buff.append(",");

		buff.append(minGraphSize);
		buff.append(",");

		buff.append(isGraphSizeFixed);
		buff.append(",");

		if (axesColor != null) {
			buff.append(axesColor.hashCode());
		}
		buff.append(",");

		// The separator after axesTextStyle is written only when that style is present, unlike the
		// other fields.
		if (axesTextStyle != null) {
			buff.append(axesTextStyle.hashCode());
			buff.append(",");
		}
		// super.hashCode and themeType feed the hash, as equals compares the Theme part too.
		if (themeType != null) {
			buff.append(themeType.value());
		}
		hash = buff.toString().hashCode();

		return hash;
	}
}
