/*
 * Fixed set of neighbourhood shape constants built on the library's Enum base, each carrying a
 * value and an internal value.
 */
package com.torrerio.analyst.spatialanalyst;

/**
 * <p>Title:
 * 邻域形状的类型枚举
 * <p>
 */
public class NeighbourShapeType extends com.torrerio.data.Enum{
	
	// ///////////////////////////////////////////////////
	// 静态变量声明部分
	
	public static final NeighbourShapeType RECTANGLE = new NeighbourShapeType(1, 1);
	/**
	 * Each constant passes the same number as both its value and its internal value: 1 to 4 for
	 * rectangle, circle, annulus and wedge.
	 */
	public static final NeighbourShapeType CIRCLE = new NeighbourShapeType(2, 2);
	public static final NeighbourShapeType ANNULUS = new NeighbourShapeType(3, 3);
	public static final NeighbourShapeType WEDGE = new NeighbourShapeType(4, 4);

	// ///////////////////////////////////////////////////
	// 构造函数声明部分
	private NeighbourShapeType(int nValue, int nUGCValue){
		// The private constructor limits the set to these four constants.
		super(nValue,nUGCValue);
	}
	
}
