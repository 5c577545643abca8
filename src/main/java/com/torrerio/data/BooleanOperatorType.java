package com.torrerio.data;

/**
 * <p>
 * BooleanOperator 表示矢量几何对象进行布尔运算的类型。
 * </p>
 * 
 *
 */
public class BooleanOperatorType extends Enum {
	/**
	 * 用 integer 构造 BooleanOperatorType。
	 * 
	 * @param value
	 *            integer.
	 */
	protected BooleanOperatorType(int value, int ugcValue) {
		// The constructor is protected, so subclasses can add types. Each constant passes the same
		// number twice: 1, 2 or 3.
		super(value, ugcValue);
	}

	/**
	 * 求交
	 */
	public static final BooleanOperatorType INTERSECT = new BooleanOperatorType(
			1, 1);

	/**
	 * 求差
	 */
	public static final BooleanOperatorType DIFFERENCE = new BooleanOperatorType(
			2, 2);

	/**
	 * 求并
	 */
	public static final BooleanOperatorType UNION = new BooleanOperatorType(3,
			3);

}
