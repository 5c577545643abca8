/*
 * Defines the fixed set of region-regularization modes as typed constants built on Enum. Each
 * constant carries the same number as both value and ugcValue. toString and getTitle turn a
 * constant into a display name read from the data_resources bundle.
 */
package com.torrerio.data;

/**
 * <p>
 * 区域规则化方式
 * </p>
 */
public class RegularizeMethod extends Enum {

	/**
	 * Private, so the four constants below are the only instances made here, which lets toString
	 * match them by reference.
	 */
	private RegularizeMethod(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * L型大多数图面要素都属于常见的L型。这些图面要素包括楼房、广场、街道
	 * 等。该模式下地图制作软件认为楼房的各边或者以正直角转折或者以135度的转折，这有利
	 * 于从航空相片或卫星相片中提取的楼房被规则化为L型。对于非L型的形状，系统在规则化时
	 * 可能丧失一部分角度，导致规则化后与规则化前有一定差别。
	 */
	public static final RegularizeMethod RIGHTANGLES = new RegularizeMethod(1, 1);

	/**
	 * 八边形该模式假定区域由8个方向组成，其中相邻的两个方向之间是45度。
	 */
	public static final RegularizeMethod RIGHTANGLESANDDIAGONALS = new RegularizeMethod(2, 2);

	/**
	 * 任意角度。这种模式提供了一种简化处理，将多边形的各边朝着获得最高参照效果值的方
	 * 向进行移动，将区域规则化为所期望的角度。
	 */
	public static final RegularizeMethod ANYANGLE = new RegularizeMethod(3, 3);
	/**
	 * 圆形。这种模式提供了一种简化处理，将多边形规则化为近似圆形的线。
	 */
	public static final RegularizeMethod CIRCLE = new RegularizeMethod(4, 4);
	
	/**
	 * 返回该成员常量的字符串形式的描述信息。
	 * 
	 * @return 该成员常量的字符串形式的描述信息。
	 */
	@Override
	public String toString() {
		// The name stays empty unless one of the identity checks below matches; each branch loads
		// its text by key from data_resources.
		String name = "";
		if (this == RIGHTANGLES) {
			name = InternalResource.loadString("", "RightAngles", "data_resources");
		} else if (this == RIGHTANGLESANDDIAGONALS) {
			name = InternalResource.loadString("", "RightAnglesAndDiagonals", "data_resources");
		} else if (this == ANYANGLE) {
			name = InternalResource.loadString("", "AnyAngle", "data_resources");

		} else if (this == CIRCLE) {
			name = InternalResource.loadString("", "Circle", "data_resources");
		}
		return name;
	}
	/**
	 * Returns exactly what toString returns, so titles follow the loaded resource text.
	 */
	public String getTitle() {
	    return this.toString();
	}
}
