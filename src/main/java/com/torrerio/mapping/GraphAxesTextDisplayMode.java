/*
 * Enum-style constants for which axis labels a chart theme shows: none (0), Y axis only (2) or all
 * axes (3); no constant uses 1.
 */
package com.torrerio.mapping;

/**
 * @brief 统计专题图刻度标签显示模式
 */
public final class GraphAxesTextDisplayMode extends com.torrerio.data.Enum {
	private GraphAxesTextDisplayMode(int value, int type) {
		super(value, type);
	}
	
	/**
     * 不显示刻度标签
     */
	public static final GraphAxesTextDisplayMode NONE = new GraphAxesTextDisplayMode(0,0);
	
	/**
     * 显示Y轴刻度标签
     */
	public static final GraphAxesTextDisplayMode YAXES = new GraphAxesTextDisplayMode(2,2);
	
	/**
     * 显示坐标轴的刻度标签
     */
	public static final GraphAxesTextDisplayMode ALL = new GraphAxesTextDisplayMode(3,3);

}
