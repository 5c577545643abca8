/*
 * The two mapping kinds a ReclassMappingTable can use, converted to and from native ints; a new
 * table starts with RANGE.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * 重分类的类型
 *
 */
public class ReclassType extends com.torrerio.data.Enum{
	/**
	 * 指定重分类映射为唯一映射。
	 */
	public final static ReclassType UNIQUE = new ReclassType(1, 1);
	/**
	 * 指定重分类映射为范围映射。
	 */
	public final static ReclassType RANGE = new ReclassType(2, 2);

	private ReclassType(int value, int value2) {
		super(value, value2);
	}
}
