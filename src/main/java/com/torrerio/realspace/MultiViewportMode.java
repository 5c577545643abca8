/*
 * Closed set of five viewport layouts for a multi-window view, from NONE through TRIPLE. Each
 * passes the same number, 0 to 4, as value and ugcValue to the private constructor.
 */
package com.torrerio.realspace;

/**
 * @desc 多地图窗模式。
 */
public class MultiViewportMode extends com.torrerio.data.Enum
{
	
	private MultiViewportMode(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	 * @desc 无多地图窗。
	 */
	public static final MultiViewportMode NONE = new MultiViewportMode(0,0);
	/**
	 * @desc 水平多地图窗。
	 */
	public static final MultiViewportMode HORIZONTAL = new MultiViewportMode(1,1);
	/**
	 * @desc 竖直多地窗。
	 */
	public static final MultiViewportMode VERTICAL = new MultiViewportMode(2,2);
	/**
	 * @desc 水平和竖直多容器窗口模式。
	 */
	public static final MultiViewportMode QUAD = new MultiViewportMode(3,3);
	/**
	 * @desc 三窗口布局模式。
	 */
	public static final MultiViewportMode TRIPLE = new MultiViewportMode(4,4);
}
