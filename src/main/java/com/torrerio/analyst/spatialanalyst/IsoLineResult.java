/*
 * Immutable pair of a contour value and the line geometry at that value; only code in this package
 * can create one, because the constructor is package-private.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.GeoLine;

/**
 * <p>
 * Title:等值线搜索结果
 * </p>
 *
 */
public class IsoLineResult {
	private double value;
	private GeoLine isoLine;

	IsoLineResult(double value, GeoLine isoLine) {
		this.value = value;
		this.isoLine = isoLine;
	}

	/**
	 * 返回结果等值线的值
	 *
	 */
	public double getValue() {
		return this.value;
	}

	/**
	 * 返回结果等值线的几何对象
	 *
	 */
	public GeoLine getIsoLine() {
		return this.isoLine;
	}
}
