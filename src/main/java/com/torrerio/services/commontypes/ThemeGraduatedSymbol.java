/*
 * Holds the settings of a graduated-symbol theme: a value expression, a base value, positive, zero
 * and negative symbol styles, display flags, offsets and a leader-line style. The no-argument
 * constructor tags the object as GRADUATEDSYMBOL. The copy constructor shares strings and
 * primitives and builds new Style objects for each non-null style. equals and hashCode both
 * include the inherited Theme part through super and then cover every field declared here.
 */
package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * 等级符号专题图类
 * <p>
 * 等级符号专题图以符号的不同大小来表示不同要素项专题变量值的大小。
 * 
 */
public class ThemeGraduatedSymbol extends Theme implements Serializable {

	/**
	 * 基准值
	 * <p>
	 * 即在专题图渲染时作为基准使用的数值。当数值大于该基准值时按正值风格进行渲染；
	 * 当数值小于该基准值时，按负值风格进行渲染；当数值等于该基准值时，按零值风格进行渲染。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 */
	public double baseValue;
	/**
	 * 是否显示零值。 为true时显示基准值对应数值，否则显示不符合要求的数值
	 * <p>
	 * 不能为null。
	 * </p>
	 */
	public boolean isZeroDisplayed;
	/**
	 * 是否显示负值。 为true时显示负值，否则显示不符合要求的数值。
	 * <p>
	 * 不能为null。
	 * </p>
	 */
	public boolean isNegativeDisplayed;

	/**
	 * 符号基准数值字段或计算表达式
	 * <p>
	 * 用来计算符号大小的数值字段或者计算表达式。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 */
	public String expression;
	/**
	 * 正值符号的风格设置
	 * <p>
	 * 该参数描述的是符号基准数值大于基准值时符号显示风格。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 */
	public Style positiveStyle;
	/**
	 * 零值符号的风格设置
	 * <p>
	 * 该参数描述的是符号基准数值等于基准值时符号显示风格。
	 * </p>
	 * <p>
	 * 可以不设。
	 * </p>
	 */
	public Style zeroStyle;
	/**
	 * 负值符号的风格设置
	 * <p>
	 * 该参数描述的是符号基准数值小于基准值时符号显示风格
	 * </p>
	 * <p>
	 * 可以不设。
	 * </p>
	 * 不可为null。
	 */
	public Style negativeStyle;
	/**
	 * 符号类型。
	 * <p>
	 * 即符号是随着符号表达式的数值的变化呈规律变化还是非规律变化。
	 * </p>
	 * <p>
	 * 不能为null。
	 * </p>
	 */
	public GraduatedMode graduatedMode;
	/**
	 * 位置偏移量。
	 * <p>
	 * 根据原始坐标调整当前符号的位置偏移量，使其有一定的手动偏移。
	 * </p>
	 * <p>
	 * 可以不设。
	 * </p>
	 * 不可为null。
	 */
	public String offsetX, offsetY;
	/**
	 * 流动性设置
	 * <p>
	 * 用于设置产生的符号是否随外部的大小动态改变或者不跟随改变
	 * </p>
	 * <p>
	 * 可以不设。
	 * </p>
	 * 不可为null。
	 */
	public boolean isFlowEnabled;
	/**
	 * 是否显示指示线。
	 * <p>
	 * 如果设置其值为true,则根据原来的位置添加指示线将产生的符号相连，用来指示。
	 * </p>
	 * <p>
	 * 可以不设。
	 * </p>
	 * 不可为null。
	 */
	public boolean isLeaderLineDisplayed;
	/**
	 * 设置指示线的风格。
	 * <p>
	 * <p>
	 * 可以不设。
	 * </p>
	 * 不可为null。
	 */
	public Style leaderLineStyle;

	/**
	 * 构造函数。
	 */
	public ThemeGraduatedSymbol() {
		// The themeType inherited from Theme marks the concrete theme kind, so every instance
		// built this way is tagged GRADUATEDSYMBOL.
		this.themeType = ThemeType.GRADUATEDSYMBOL;
	}

	/**
	 * 拷贝构造函数。
	 * 
	 * @param items
	 *            要拷贝的源对象。
	 */
	public ThemeGraduatedSymbol(ThemeGraduatedSymbol items) {
		super();
		// A null source is rejected before any field is read, so the caller gets an
		// IllegalArgumentException rather than a NullPointerException part-way through the copy.
		if (items == null) {
			throw new IllegalArgumentException("不能用空对象构造ThemeGraduatedSymboly");
		}

		// Strings and primitives are copied by value or shared, and graduatedMode is assigned by
		// reference; only the Style fields below get new objects.
		this.expression = items.expression;
		this.graduatedMode = items.graduatedMode;
		this.offsetX = items.offsetX;
		this.offsetY = items.offsetY;
		this.isLeaderLineDisplayed = items.isLeaderLineDisplayed;
		this.isFlowEnabled = items.isFlowEnabled;

		this.isNegativeDisplayed = items.isNegativeDisplayed;
		this.isZeroDisplayed = items.isZeroDisplayed;
		this.baseValue = items.baseValue;

		// Each non-null Style is copied through the Style copy constructor, so the two themes do
		// not share style objects; a null source style leaves the field null.
		if (items.leaderLineStyle != null) {
			this.leaderLineStyle = new Style(items.leaderLineStyle);
		}

		if (items.negativeStyle != null) {
			this.negativeStyle = new Style(items.negativeStyle);
		}

		if (items.zeroStyle != null) {
			this.zeroStyle = new Style(items.zeroStyle);
		}

		if (items.positiveStyle != null) {
			this.positiveStyle = new Style(items.positiveStyle);
		}

		// themeType is taken from the source only when it equals GRADUATEDSYMBOL; any other value
		// leaves whatever the Theme constructor set.
		if (ThemeType.GRADUATEDSYMBOL.equals(items.themeType)) {
			this.themeType = items.themeType;
		}

	}

	/**
	 * 比较两个ThemeGraduatedSymbol类是否相等。
	 * 
	 * @param obj
	 *            要比较的对象。
	 * @return 如果两个ThemeGraduatedSymbol相等，则返回<code>true</code>，否则返回<code>false</code>。
	 */
	@Override
	public boolean equals(Object obj) {
		// The Theme part is compared first; when it differs, the method returns false without
		// looking at the fields declared here.
		boolean result = super.equals(obj);
		if (result) {
			// Only another ThemeGraduatedSymbol can match; null or any other type makes the result
			// false in the else branch.
			if (obj != null && obj instanceof ThemeGraduatedSymbol) {
				ThemeGraduatedSymbol items = (ThemeGraduatedSymbol) obj;
				// All primitive fields are checked in one test, and every later block is guarded
				// by result, so the first mismatch decides the outcome.
				if (this.baseValue != items.baseValue || this.isFlowEnabled != items.isFlowEnabled || this.isLeaderLineDisplayed != items.isLeaderLineDisplayed || this.isNegativeDisplayed != items.isNegativeDisplayed || this.isZeroDisplayed != items.isZeroDisplayed) {
					result = false;
				}
				if (result) {
					// Each reference field follows the same rule: two nulls count as equal, null
					// against non-null does not, and otherwise the field's own equals decides.
					if (this.expression == null) {
						if (items.expression != null) {
							result = false;
						}
					} else if (!this.expression.equals(items.expression)) {
						result = false;
					}
				}
				if (result) {
					if (this.leaderLineStyle == null) {
						if (items.leaderLineStyle != null) {
							result = false;
						}
					} else if (!this.leaderLineStyle.equals(items.leaderLineStyle)) {
						result = false;
					}
				}
				if (result) {
					if (this.negativeStyle == null) {
						if (items.negativeStyle != null) {
							result = false;
						}
					} else if (!this.negativeStyle.equals(items.negativeStyle)) {
						result = false;
					}
				}
				if (result) {
					if (this.offsetX == null) {
						if (items.offsetX != null) {
							result = false;
						}
					} else if (!this.offsetX.equals(items.offsetX)) {
						result = false;
					}
				}
				if (result) {
					if (this.offsetY == null) {
						if (items.offsetY != null) {
							result = false;
						}
					} else if (!this.offsetY.equals(items.offsetY)) {
						result = false;
					}
				}

				if (result) {
					if (this.positiveStyle == null) {
						if (items.positiveStyle != null) {
							result = false;
						}
					} else if (!this.positiveStyle.equals(items.positiveStyle)) {
						result = false;
					}
				}
				if (result) {
					if (this.graduatedMode == null) {
						if (items.graduatedMode != null) {
							result = false;
						}
					} else if (!this.graduatedMode.equals(items.graduatedMode)) {
						result = false;
					}
				}
				if (result) {
					if (this.zeroStyle == null) {
						if (items.zeroStyle != null) {
							result = false;
						}
					} else if (!this.zeroStyle.equals(items.zeroStyle)) {
						result = false;
					}
				}

			} else {

				result = false;

			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		String dot = ",";
		// The hash starts as the XOR of the Double hash of baseValue and the Boolean hashes of the
		// four flags, the same primitives that equals compares.
		hash = new Double(baseValue).hashCode() ^ new Boolean(isFlowEnabled).hashCode() ^ new Boolean(isNegativeDisplayed).hashCode() ^ new Boolean(isLeaderLineDisplayed).hashCode() ^ new Boolean(isZeroDisplayed).hashCode();

		if (expression != null) {
			hash = hash ^ expression.hashCode();
		}
		// A reference field changes the hash only when it is non-null, and the hash of the comma
		// string is XORed after each field's slot.
		hash = hash ^ dot.hashCode();

		if (negativeStyle != null) {
			hash = hash ^ negativeStyle.hashCode();
		}
		hash = hash ^ dot.hashCode();

		if (positiveStyle != null) {
			hash = hash ^ positiveStyle.hashCode();
		}
		hash = hash ^ dot.hashCode();

		if (graduatedMode != null) {
			// graduatedMode contributes its value() number instead of its hashCode.
			hash = hash ^ graduatedMode.value();
		}
		hash = hash ^ dot.hashCode();

		if (offsetX != null) {
			hash = hash ^ offsetX.hashCode();
		}
		hash = hash ^ dot.hashCode();

		if (offsetY != null) {
			hash = hash ^ offsetY.hashCode();
		}
		hash = hash ^ dot.hashCode();

		if (zeroStyle != null) {
			hash = hash ^ zeroStyle.hashCode();
		}
		hash = hash ^ dot.hashCode();

		if (leaderLineStyle != null) {
			hash = hash ^ leaderLineStyle.hashCode();
		}
		hash = hash ^ dot.hashCode();
		// super.hashCode is folded in last, in step with equals requiring super.equals, so objects
		// that are equal also hash alike.
		hash = hash ^ super.hashCode();
		return hash;
	}
}
