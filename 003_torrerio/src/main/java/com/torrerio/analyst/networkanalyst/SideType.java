/*
 * Enumerates where a boarding stop lies relative to the route line: not beside it, on it, left or
 * right. Each constant has equal value and native code.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 上车站点在路径线的左侧、右侧或者在路径线上的描述类。
 * </p>
 * 
 */
public class SideType extends com.torrerio.data.Enum {
	
	public final static SideType NONE = new SideType(-1, -1);// 不在路径线的两侧

	public final static SideType MIDDLE = new SideType(0, 0);// 在路径线上
	
	public final static SideType LEFT = new SideType(1, 1);// 上车站点在路径线的左侧
	
	public final static SideType RIGHT = new SideType(2, 2);// 上车站点在路径线的右侧
	
	/** 构造SideType实例 */
	public SideType(int value, int ugcValue) {
		super(value, ugcValue);
		
	}

}
