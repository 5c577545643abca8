/*
 * Immutable holder for one contour region's geometry together with its maximum and minimum values;
 * only code in this package can create one.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.GeoRegion;

/**
 * <p>
 * Title:等值面搜索结果
 * </p>
 *
 */

public class IsoRegionResult {
	private double maxZ;
	private double minZ;
	private GeoRegion isoRegion;

	/**
	 * The constructor takes the maximum before the minimum.
	 */
	IsoRegionResult(double maxZ, double minZ, GeoRegion isoRegion) {
		this.maxZ = maxZ;
		this.minZ = minZ;
		this.isoRegion = isoRegion;
	}

	/**
	 * 返回结果面的最大的值
	 *
	 */
	public double getMaxZ() {
		return maxZ;
	}

	/**
	 * 返回结果面的最小的值
	 *
	 */
	public double getMinZ() {
		return minZ;
	}

	/**
	 * 返回结果面的几何对象
	 *
	 */
	public GeoRegion getIsoRegion() {
		return isoRegion;
	}
}
