/*
 * Offers two fixed choices for merging event records, overlap and concatenate, as instances of the
 * library Enum type.
 */
package com.torrerio.analyst.spatialanalyst;

public class EventDissolveType extends com.torrerio.data.Enum {
	/** 
	 * 叠加事件分析。表示对事件点或事件线集合进行叠加，即将位置相同的点或线的同一字段值做累加合并为一条记录。
	 */
	public static final EventDissolveType EVENT_OVERLAP = new EventDissolveType(1, 1);
	/** 
	 * 连接事件分析。对事件点或事件线集合进行合并分析，即将某一起止位置相同的点或某一起止位置交叉的线的同一字段值做累加合并为一条记录。
	 */
	public static final EventDissolveType EVENT_CONCATENATE = new EventDissolveType(2, 2);

	/**
	 * Private, so only the two constants exist, and each uses the same number for value and code.
	 */
	private EventDissolveType(int value, int code) {
		super(value, code);
	}
}
