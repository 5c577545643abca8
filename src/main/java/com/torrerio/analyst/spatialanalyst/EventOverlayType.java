/*
 * Offers two fixed choices for overlaying line events on regions, intersect and union.
 */
package com.torrerio.analyst.spatialanalyst;

public class EventOverlayType extends com.torrerio.data.Enum {
	/** 
	 * 交运算。线事件经过运算后只保留位于面要素内的线部分记录至结果中。
	 */
	public static final EventOverlayType EVENT_INTERSECT = new EventOverlayType(1, 1);
	/** 
	 * 并运算。线事件经过运算后的所有部分记录至结果中。
	 */
	public static final EventOverlayType EVENT_UNION = new EventOverlayType(2, 2);

	/**
	 * Private, so only these two constants exist, and each has matching value and code.
	 */
	private EventOverlayType(int value, int code) {
		super(value, code);
	}
}
