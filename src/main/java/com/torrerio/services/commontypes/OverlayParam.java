package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: OverlayParam 类，叠加分析参数：以 mode 方式用 targetGeometries 叠加 sourceGeometries，精度为 tolerance。
 * </p>
 */
public class OverlayParam implements Serializable {
	public OverlayMode mode;// 叠加方式
	/**
	 * The indexes in OverlayResult point into these two arrays.
	 */
	public Geometry[] sourceGeometries;// 被操作的几何对象
	public Geometry[] targetGeometries;// 操作对象
	public double tolerance;// 操作的精度
}
