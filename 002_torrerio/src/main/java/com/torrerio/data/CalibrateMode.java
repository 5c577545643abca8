/*
 * Chooses whether calibration works by distance or by measured values, coded 1 and 2 on both
 * sides.
 */
package com.torrerio.data;

/**
 * 标定模式
 */
public final class CalibrateMode extends Enum {
	private CalibrateMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 按照距离进行标定
	 */
	public static final CalibrateMode BYDISTANCE = new CalibrateMode(1, 1);
	/**
	 * 按量测值进行标定，可以直接输入控制点的量测值
	 */
	public static final CalibrateMode BYMEASURE = new CalibrateMode(2, 2);
}
