package com.torrerio.data;

/**
 * @brief 包围盒线的显示方式。
 */
public final class SurroundLineType extends Enum {
	/**
	 * @brief 构造 SurroundLineType 对象。
	 * @param intValue
	 *            整型表示的 SurroundLineType。
	 * @param ugcIntValue
	 *            相应的 ugc 中的整型 SurroundLineType。
	 */
	public SurroundLineType(int intValue, int ugcIntValue) {
		// The first value is the Java-side value and the second the native one; every constant
		// here uses the same number for both.
		super(intValue, ugcIntValue);
	}

	/**
	 * @brief 无包围盒线。
	 */
	public static final SurroundLineType SURROUNDLINE_NONE = new SurroundLineType(
			0, 0);
	/**
	 * @brief 内部包围盒线。
	 */
	public static final SurroundLineType SURROUNDLINE_INNER = new SurroundLineType(
			1, 1);
	/**
	 * @brief 外部包围盒线。
	 */
	public static final SurroundLineType SURROUNDLINE_OUT = new SurroundLineType(
			2, 2);
	/**
	 * @brief 内部和外部包围盒线。
	 */
	public static final SurroundLineType SURROUNDLINE_ALL = new SurroundLineType(
			3, 3);
}
