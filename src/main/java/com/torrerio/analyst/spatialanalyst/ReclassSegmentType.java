/*
 * Two interval types for a reclass segment. Their values 0 and 1 line up with the codes
 * ReclassMappingTable.getSegments reads back, where 0 means OPENCLOSE.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 重分类区间类型
 *
 */
public class ReclassSegmentType extends com.torrerio.data.Enum{
	/**
	 * 左开右闭区间。
	 */
	public final static ReclassSegmentType OPENCLOSE = new ReclassSegmentType(0, 0);
	/**
	 * 左闭右开区间。
	 */
	public final static ReclassSegmentType CLOSEOPEN = new ReclassSegmentType(1, 1);

	private ReclassSegmentType(int value, int value2) {
		super(value, value2);
	}
}
