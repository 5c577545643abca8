/*
 * Route-planning modes; each constant uses one number as both its value and its UGC value, and
 * findPath sends value() to the native planner.
 */
package com.torrerio.analyst.networkanalyst;

public final class RouteType extends com.torrerio.data.Enum {
	private RouteType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	/**
	 * 推荐路线
	 */
	public static final RouteType RECOMMEND = new RouteType(0,0);
	/**
	 * 最小路径，按路径长度最小来规划最优路径。
	 */
	public static final RouteType MINLENGTH = new RouteType(2,2);
	/**
	 * 无高速模式，不走高速公路。
	 */
	public static final RouteType NOHIGHWAY = new RouteType(3,3);
}
