/*
 * Separates point events from line events as two fixed instances of the library Enum type.
 */
package com.torrerio.analyst.spatialanalyst;

public class EventType extends com.torrerio.data.Enum {
	/** 
	 * 点事件分析。
	 */
	public static final EventType POINT_EVENT = new EventType(1, 1);
	/** 
	 * 线事件分析。
	 */
	public static final EventType LINE_EVENT = new EventType(2, 2);

	/**
	 * Private, so only these two constants exist, and each has matching value and code.
	 */
	private EventType(int value, int code) {
		super(value, code);
	}
}
