/*
 * Fixed set of four pixel formats for a reclassification result; the private constructor allows no
 * others, and each constant passes the same number as both arguments to the base Enum constructor.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 *重分类像素格式类型，不同的类型指定了重分类结果栅格数据集的位深和像素格式。
 *
 */
public class ReclassPixelFormat extends com.torrerio.data.Enum{
	/**
	 *重分类时采用32位存储网格数据。 
	 */
	public final static ReclassPixelFormat BIT32 = new ReclassPixelFormat(320, 320);
	/**
	 *重分类时采用64位存储网格数据。 
	 */
	public final static ReclassPixelFormat BIT64 = new ReclassPixelFormat(64, 64);
	/**
	 *重分类时采用单精度浮点型存储网格数据。 
	 */
	public final static ReclassPixelFormat SINGLE = new ReclassPixelFormat(3200, 3200);
	/**
	 *重分类时采用双精度浮点型存储网格数据。 
	 */
	public final static ReclassPixelFormat DOUBLE = new ReclassPixelFormat(6400, 6400);

	private ReclassPixelFormat(int value, int value2) {
		super(value, value2);
	}

}
