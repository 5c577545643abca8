/*
 * Enumerates the travel direction of a route edge: four compass constants plus NONE, each with
 * equal value and native code. PathGuideItem.getDirectionType maps native codes back to these.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 道路通行方向。
 * </p>
 * 
 */
public class DirectionType extends com.torrerio.data.Enum {
	
	public final static DirectionType EAST = new DirectionType(0, 0);	// 东
	
	public final static DirectionType SOUTH = new DirectionType(1, 1);	// 南
	
	public final static DirectionType WEST = new DirectionType(2, 2);	// 西
	
	public final static DirectionType NORTH = new DirectionType(3, 3);	// 北
	
	public final static DirectionType NONE = new DirectionType(255, 255);// 无
	
	/** 构造DirectionType实例 */
	public DirectionType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}
