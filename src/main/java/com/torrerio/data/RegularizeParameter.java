package com.torrerio.data;

/**
* <p>
* 区域规则化时所使用的参数。具体使用哪种规则化方法由 RegularizeMethod 决定。
* </p>
*/
public class RegularizeParameter {
	
	private double offsetDistance;
	private Unit offsetDistanceUnit;
	private double minArea;
	private double minHoleArea; 
	private RegularizeMethod regularizeMethod;

	/**
	 * 构造一个 RegularizeParameter 对象
	 */
	public RegularizeParameter() {
		// Defaults are a zero offset in meters, zero minimum and hole areas, and ANYANGLE.
		this.offsetDistance = 0;
		this.offsetDistanceUnit = Unit.METER;
		this.minArea = 0;
		this.minHoleArea = 0;
		this.regularizeMethod = RegularizeMethod.ANYANGLE;
	}

	/**
	 * 构造一个 RegularizeParameter 对象
	 *
	 * @param parameter 区域规则化所使用的参数
	 */
	public RegularizeParameter(RegularizeParameter parameter) {
		// Copies every field, so later setters on either object do not affect the other; the unit
		// and method references are shared.
		this.offsetDistance = parameter.offsetDistance;
		this.offsetDistanceUnit = parameter.getOffsetDistanceUnit();
		this.minArea = parameter.minArea;
		this.minHoleArea = parameter.minHoleArea;
		this.regularizeMethod = parameter.regularizeMethod;
	}

	/**
	 * 返回区域规则化的方式。
	 *
	 * @return 返回区域规则化的方式。
	 */
	public RegularizeMethod getRegularizeMethod() {
		return regularizeMethod;
	}

	/**
	 * 设置区域规则化的方式。
	 * 
	 * @param regularizeMethods 区域规则化的方式。
	 */
	public void setRegularizeMethod(RegularizeMethod regularizeMethods) {
		// No null check is made, so a null method is stored as given.
		this.regularizeMethod = regularizeMethods;
	}

	/**
	 * 返回偏移量
	 *
	 * @return 返回偏移量。
	 */
	public double getOffsetDistance() {
		return offsetDistance;
	}

	/**
	 * 设置偏移量
	 *
	 * @param distance 偏移量。
	 */
	public void setOffsetDistance(double distance) {
		// The value is stored without a range check; its meaning depends on the unit in
		// offsetDistanceUnit.
		this.offsetDistance = distance;
	}

	/**
	 * 返回偏移量的单位。
	 *
	 * @return 返回偏移量的单位。
	 */
	public Unit getOffsetDistanceUnit() {
		return offsetDistanceUnit;
	}

	/**
	 * 设置偏移量的单位
	 *
	 * @param unit 偏移量的单位。
	 */
	public void setOffsetDistanceUnit(Unit unit) {
		this.offsetDistanceUnit = unit;
	}

	/**
	 * 返回最小面积。
	 *
	 * @return 返回最小面积。
	 */
	public double getMinArea() {
		return minArea;
	}

	/**
	 * 设置最小面积。
	 *
	 * @param minArea 最小面积。
	 */
	public void setMinArea(double minArea) {
		this.minArea = minArea;
	}

	/**
	 * 返回最小孔洞面积。
	 *
	 * @return 返回最小孔洞面积。
	 */
	public double getMinHoleArea() {
		return minHoleArea;
	}

	/**
	 * 设置最小孔洞面积。
	 *
	 * @param minHoleArea 最小孔洞面积。
	 */
	public void setMinHoleArea(double minHoleArea) {
		this.minHoleArea = minHoleArea;
	}

}
