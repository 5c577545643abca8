package com.torrerio.services.commontypes;

/**
 * <p>
 * 专题图类型
 * <ul>
 * <li>单值专题图</li>
 * <li>分段专题图</li>
 * <li>统计专题图</li>
 * <li>等级符号专题图</li>
 * <li>点密度专题图</li>
 * <li>标签专题图</li>
 * </ul>
 * </p>
 */
public class ThemeType extends Enum {
	/**
	 * The codes are not contiguous: LABEL uses 7, and 6 is unused here.
	 */
	public static final ThemeType UNIQUE = new ThemeType(1);

	public static final ThemeType RANGE = new ThemeType(2);

	public static final ThemeType GRAPH = new ThemeType(3);

	public static final ThemeType GRADUATEDSYMBOL = new ThemeType(4);

	public static final ThemeType DOTDENSITY = new ThemeType(5);

	public static final ThemeType LABEL = new ThemeType(7);

	/**
	 * 构造专题图类型
	 * 
	 * @param value 专题图类型编码
	 */
	private ThemeType(int value) {
		super(value);
	}

	/**
	 * This public no-argument constructor builds an instance without a code, unlike the named
	 * constants.
	 */
	public ThemeType() {
	}

}
