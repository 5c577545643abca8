/*
 * Deprecated enum-style constants for calibrating a linear reference system, by distance or by
 * measure, with the same values 1 and 2 as CalibrateMode.
 */
package com.torrerio.data;

/**
 * 该枚举类型指定线性参考系的标定方式。通过更改标定方式可以提供多种标定途径。
 * <p>
 * 
 * @deprecated 使用 {@link CalibrateMode }
 */
@Deprecated
public final class CalibrateMeasureMethod extends Enum {
	private CalibrateMeasureMethod(int value, int ugcvalue) {
		super(value, ugcvalue);
	}

	/**
	 * 指定线路线性参考系采用距离标定
	 */
	public static final CalibrateMeasureMethod BYDISTANCE = new CalibrateMeasureMethod(1, 1);
	/**
	 * 指定线路线性参考系采用实际参考距离进行标定
	 */
	public static final CalibrateMeasureMethod BYMEASURE = new CalibrateMeasureMethod(2, 2);

}
