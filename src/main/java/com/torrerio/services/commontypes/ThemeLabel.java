/*
 * Holds the settings of a label theme as public, serializable fields: range items, text,
 * background and leader-line styles, offsets, repetition and overlap flags, and the expressions
 * for the label text and for ranging. The no-argument constructor sets label defaults, and the
 * copy constructor gives the copy its own style and item objects. equals defers to Theme.equals
 * and then compares the label fields in a fixed order, stopping at the first mismatch. hashCode
 * hashes a comma-joined string of the same fields, and isHavingValidItems checks that the items
 * form one unbroken chain of ascending ranges.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

public class ThemeLabel extends Theme implements Serializable {
	/**
	 * Theme.equals must pass first, then obj must be a ThemeLabel; after that each block runs only
	 * while bRet is still true, so the first differing field decides the result and later fields
	 * are not read.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean bRet = super.equals(obj);
		if (bRet) {
			if (obj == null || !(obj instanceof ThemeLabel)) {
				bRet = false;
			} else {
				bRet = super.equals(obj);
				ThemeLabel themeLabel = (ThemeLabel) obj;

				// 判断专题子项
				if (bRet) {
					// Items are matched by index, so the same items in another order make the
					// themes unequal; a null array equals only another null array.
					if (items != null && themeLabel.items != null) {
						if (items.length == themeLabel.items.length) {
							// 逐个比较子项
							for (int i = 0; i < themeLabel.items.length; i++) {
								if (!items[i].equals(themeLabel.items[i])) {
									bRet = false;
									break;
								}
							}
						} else {
							bRet = false;
						}
					} else if (items != null || themeLabel.items != null) {
						bRet = false;
					}
				}

				// 判断各个style

				if (bRet) {
					// Object fields follow one pattern: both null counts as equal, exactly one
					// null as unequal, and otherwise their own equals decides.
					if (backStyle != null && themeLabel.backStyle != null) {
						bRet = backStyle.equals(themeLabel.backStyle);
					} else if (backStyle != null || themeLabel.backStyle != null) {
						bRet = false;
					}
				}

				// 判断各个属性值

				if (bRet) {
					if (labelBackShape != null && themeLabel.labelBackShape != null) {
						bRet = labelBackShape.equals(themeLabel.labelBackShape);
					} else if (labelBackShape != null || themeLabel.labelBackShape != null) {
						bRet = false;
					}
				}

				if (bRet) {
					if (overLengthLabelMode != null && themeLabel.overLengthLabelMode != null) {
						bRet = overLengthLabelMode.equals(themeLabel.overLengthLabelMode);
					} else if (overLengthLabelMode != null || themeLabel.overLengthLabelMode != null) {
						bRet = false;
					}
				}

				if (bRet) {

					// Flags and numbers compare with ==; labelRepeatInterval is a double, so 2.0
					// and 2.0000001 differ.
					bRet = this.isFlowEnabled == themeLabel.isFlowEnabled;
				}
				if (bRet) {
					bRet = this.isAlongLine == themeLabel.isAlongLine;
				}

				if (bRet) {
					bRet = this.isAngleFixed == themeLabel.isAngleFixed;
				}
				if (bRet) {
					bRet = this.isOverlapAvoided == themeLabel.isOverlapAvoided;
				}
				if (bRet) {
					bRet = this.isLabelRepeated == themeLabel.isLabelRepeated;
				}
				if (bRet) {
					bRet = this.labelRepeatInterval == themeLabel.labelRepeatInterval;
				}

				if (bRet) {
					// A null on this side with a non-null on the other gives false; a non-null on
					// this side goes to String.equals, which returns false for a null argument;
					// both null leaves bRet true.
					if (offsetX == null && themeLabel.offsetX != null) {
						bRet = false;
					}
					if (offsetX != null) {
						bRet = offsetX.equals(themeLabel.offsetX);
					}
				}
				if (bRet) {
					if (offsetY == null && themeLabel.offsetY != null) {
						bRet = false;
					}
					if (offsetY != null) {
						bRet = offsetY.equals(themeLabel.offsetY);
					}
				}
				if (bRet) {
					bRet = this.maxLabelLength == themeLabel.maxLabelLength;
				}
				if (bRet) {
					if (leaderLineStyle == null && themeLabel.leaderLineStyle != null) {
						bRet = false;
					}
					if (leaderLineStyle != null) {
						bRet = leaderLineStyle.equals(themeLabel.leaderLineStyle);
					}
				}
				if (bRet) {
					bRet = this.isLeaderLineDisplayed == themeLabel.isLeaderLineDisplayed;
				}

				if (bRet) {
					if (rangeExpression == null && themeLabel.rangeExpression != null) {
						bRet = false;
					}

					if (rangeExpression != null) {
						bRet = rangeExpression.equals(themeLabel.rangeExpression);
					}
				}

				if (bRet) {
					if (labelExpression == null && themeLabel.labelExpression != null) {
						bRet = false;
					}
					if (labelExpression != null) {
						bRet = labelExpression.equals(themeLabel.labelExpression);
					}
				}
				if (bRet) {
					if (uniformStyle == null && themeLabel.uniformStyle != null) {
						bRet = false;
					}
					if (uniformStyle != null) {
						bRet = uniformStyle.equals(themeLabel.uniformStyle);
					}
				}
			}
		}
		return bRet;

	}

	/**
	 * Valid means at least one non-null item, each with start below end, and, with several items,
	 * each start after the first equal to the previous end. For example 0–10, 10–20 passes, but
	 * 0–10, 12–20 fails at the second item because 12 is not 10.
	 */
	public boolean isHavingValidItems() {
		boolean bRet = true;

		if (items == null || items.length <= 0) {
			bRet = false;
		} else {
			if (items.length > 1) {
				// dPreEnd holds the end of the item before the current one; its initial 0 is never
				// compared, because the i == 0 branch only records the first end.
				double dPreEnd = 0;
				for (int i = 0; i < items.length; i++) {
					ThemeLabelItem currentItem = items[i];
					if (currentItem == null) {
						bRet = false;
						break;
					} else {

						// 每个子项的起始值必须等于前一子项的终止值
						if (i > 0) {
							// Bounds are doubles compared exactly, so 10.0 against 10.000001
							// already breaks the chain.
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
				// A single item has no neighbour to chain with, so only its own order is checked.
				if ((items[0] == null) || (items[0].end <= items[0].start)) {
					bRet = false;
				}
			}
		}

		return bRet;
	}

	/**
	 * Builds a comma-separated text key from the compared fields and returns that string's hash.
	 * Null strings print as "null" and null objects are skipped but keep their comma, so later
	 * fields stay in fixed positions; offsetX "5", for instance, contributes ",5".
	 */
	@Override
	public int hashCode() {
		StringBuffer stringBuffer = new StringBuffer("");
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				if (items[i] != null) {
					stringBuffer.append(items[i].hashCode());
				}
				// The comma is added even for a null slot, so the arrays [null, a] and [a, null]
				// give different keys.
				stringBuffer.append(",");

			}
		}
		stringBuffer.append(",");
		stringBuffer.append(offsetY);
		stringBuffer.append(",");
		if (backStyle != null) {
			stringBuffer.append(backStyle.hashCode());
		}
		stringBuffer.append(",");

		if (labelBackShape != null) {
			stringBuffer.append(labelBackShape.hashCode());
		}

		stringBuffer.append(",");

		if (overLengthLabelMode != null) {
			stringBuffer.append(overLengthLabelMode.hashCode());
		}

		stringBuffer.append(",");
		stringBuffer.append(isFlowEnabled);

		stringBuffer.append(",");
		stringBuffer.append(isAlongLine);

		stringBuffer.append(",");
		stringBuffer.append(isAngleFixed);

		stringBuffer.append(",");
		stringBuffer.append(isOverlapAvoided);

		stringBuffer.append(",");
		stringBuffer.append(isLabelRepeated);

		stringBuffer.append(",");
		stringBuffer.append(labelRepeatInterval);

		stringBuffer.append(",");
		stringBuffer.append(offsetX);

		stringBuffer.append(",");
		stringBuffer.append(offsetY);

		stringBuffer.append(",");
		stringBuffer.append(maxLabelLength);

		stringBuffer.append(",");
		stringBuffer.append(isLeaderLineDisplayed);

		stringBuffer.append(",");
		stringBuffer.append(rangeExpression);

		stringBuffer.append(",");
		stringBuffer.append(labelExpression);

		stringBuffer.append(",");
		if (leaderLineStyle != null) {
			stringBuffer.append(leaderLineStyle.hashCode());
		}

		stringBuffer.append(",");
		if (uniformStyle != null) {
			stringBuffer.append(uniformStyle.hashCode());
		}

		return stringBuffer.toString().hashCode();
	}

	/**
	 * 统一文本风格
	 */
	public TextStyle uniformStyle;

	/**
	 * 背景风格
	 */
	public Style backStyle;
	/**
	 * 文本的 y 偏移量
	 *
	 * @see #isOverlapAvoided
	 */
	public String offsetY;
	/**
	 * 文本的 x 偏移量
	 *
	 * @see #isOverlapAvoided
	 */
	public String offsetX;
	/**
	 * 最大标签长度
	 */
	public int maxLabelLength;
	/**
	 * 引导线风格
	 */
	public Style leaderLineStyle;

	/**
	 * 是否避免标签重叠
	 */
	public boolean isOverlapAvoided;

	/**
	 * 标签是否沿着线走向
	 */
	public boolean isAlongLine;
	/**
	 * 角度固定不变
	 */
	public boolean isAngleFixed;
	/**
	 * 是否重复标注。
	 *
	 * @see #isOverlapAvoided
	 */
	public boolean isLabelRepeated;
	/**
	 * 重复标注的间隔距离。
	 *
	 * @see #isOverlapAvoided
	 */
	public double labelRepeatInterval;

	/**
	 * 统一标注表达式。
	 */
	public String labelExpression;
	/**
	 * 符号背景形状。
	 */
	public LabelBackShape labelBackShape;

	/**
	 * 专题子项数组
	 */
	public ThemeLabelItem[] items;

	/**
	 * 用于对标签专题图进行分段的字段信息。
	 */
	public String rangeExpression;

	/**
	 * 超长标签的处理模式。
	 */
	public OverLengthLabelMode overLengthLabelMode;

	/**
	 * 是否显示引导线
	 */
	public boolean isLeaderLineDisplayed;
	/**
	 * 是否流动显示标签
	 */
	public boolean isFlowEnabled;

	/**
	 * 点线面数据集标签专题图
	 */
	public ThemeLabel() {
		// New label themes start as type LABEL, with no background shape, OMIT for over-long
		// labels and a maximum label length of 256.
		this.themeType = ThemeType.LABEL;
		labelBackShape = LabelBackShape.NONE;
		overLengthLabelMode = OverLengthLabelMode.OMIT;
		maxLabelLength = 256;
	}

	/**
	 * 点线面数据集标签专题图
	 */
	public ThemeLabel(ThemeLabel themeLabel) {
		// Styles and items are rebuilt through their own copy constructors, so the copy holds its
		// own Style, TextStyle and ThemeLabelItem objects; strings and enum values are assigned
		// directly.
		if (themeLabel == null) {
			throw new IllegalArgumentException("不能用空对象构造ThemeLabel");
		}

		if (themeLabel.backStyle != null) {
			backStyle = new Style(themeLabel.backStyle);
		}

		if (themeLabel.items != null) {
			// Null slots stay null, so the copy keeps the source's length and positions.
			items = new ThemeLabelItem[themeLabel.items.length];
			for (int i = 0; i < themeLabel.items.length; i++) {
				if (themeLabel.items[i] != null) {
					items[i] = new ThemeLabelItem(themeLabel.items[i]);
				}
			}
		}
		if (themeLabel.leaderLineStyle != null) {
			leaderLineStyle = new Style(themeLabel.leaderLineStyle);
		}
		if (themeLabel.uniformStyle != null) {
			uniformStyle = new TextStyle(themeLabel.uniformStyle);
		}

		isAlongLine = themeLabel.isAlongLine;
		isAngleFixed = themeLabel.isAngleFixed;
		isFlowEnabled = themeLabel.isFlowEnabled;
		isLabelRepeated = themeLabel.isLabelRepeated;
		isLeaderLineDisplayed = themeLabel.isLeaderLineDisplayed;
		isOverlapAvoided = themeLabel.isOverlapAvoided;

		labelExpression = themeLabel.labelExpression;
		labelRepeatInterval = themeLabel.labelRepeatInterval;
		offsetX = themeLabel.offsetX;
		offsetY = themeLabel.offsetY;
		maxLabelLength = themeLabel.maxLabelLength;
		rangeExpression = themeLabel.rangeExpression;
		labelBackShape = themeLabel.labelBackShape;
		overLengthLabelMode = themeLabel.overLengthLabelMode;

		// themeType
		if (ThemeType.LABEL.equals(themeLabel.themeType)) {
			themeType = themeLabel.themeType;
		}
	}
}
