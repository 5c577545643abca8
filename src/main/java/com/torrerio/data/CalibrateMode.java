/*
 * Enum-style constants choosing how a linear reference system is calibrated, by distance or by
 * measure, with titles taken from localized resources.
 */
package com.torrerio.data;

public final class CalibrateMode extends Enum {
	private CalibrateMode(int value, int ugcvalue) {
		super(value, ugcvalue);
	}

	/**
	 * 指定线路线性参考系采用距离标定
	 */
	public static final CalibrateMode BYDISTANCE = new CalibrateMode(1, 1);

	/**
	 * 指定线路线性参考系采用实际参考距离进行标定
	 */
	public static final CalibrateMode BYMEASURE = new CalibrateMode(2, 2);

	/**
	 * The display text comes from the data_resources keys ByDistance and ByMeasure, and getTitle
	 * returns the same text.
	 */
	@Override
	public String toString() {
		String s = "";
		if (this == BYDISTANCE) {
			s = InternalResource.loadString("", "ByDistance", "data_resources");
		} else if (this == BYMEASURE) {
			s = InternalResource.loadString("", "ByMeasure", "data_resources");
		}

		return s;
	}

	/*
	 * 获取该枚举的名称
	 */
	public String getTitle() {
		return this.toString();
	}
}
