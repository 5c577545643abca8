/*
 * Defines three route-search modes as Enum constants, each passing the same number as both its
 * value and its ugcValue.
 */
package com.torrerio.analyst.navigation;

import com.torrerio.data.Enum;

/**
 * <p>路径搜索分析方式类</p>
 */
public final class RouteType  extends Enum
{ 
	/**
	 * Private, so the constants below are the only instances.
	 */
	private RouteType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	/**
	 * 综合考虑路径长度、可能拐弯点、道路等级数量和单行线的限制情况；
	 */
	public static final RouteType RECOMMEND = new RouteType(0,0);

	/**
	 * 以路径的空间距离最小来设置权值的规划；
	 */
	public static final RouteType MINLENGTH = new RouteType(2,2);

	/**
	 * 综合考虑路径长度、可能拐弯点和单行线的限制情况；
	 */
	public static final RouteType NOHIGHWAY = new RouteType(3,3);
	
	
}
