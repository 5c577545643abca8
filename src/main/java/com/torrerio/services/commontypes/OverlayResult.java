package com.torrerio.services.commontypes;

import java.io.Serializable;

/**
 * <p>
 * Description: OverlayResult 类，叠加分析结果：第 i 个结果对象 geometries[i] 来自源对象 sourceIndexes[i] 与操作对象 targetIndexes[i]。
 * </p>
 */
public class OverlayResult implements Serializable {
	public Geometry[] geometries;// 结果对象
	/**
	 * The three arrays are parallel, so they must have the same length.
	 */
	public int[] sourceIndexes;// 源对象的索引
	public int[] targetIndexes;// 操作对象的索引
}
