/*
 * Map event raised on close, carrying only the source and the map.
 */
package com.torrerio.mapping;

/**
 * 地图被关闭时触发的事件。
 */
public class MapClosedEvent extends MapEvent {
	public MapClosedEvent(Object source, Map map) {
		super(source, map);
	}

}
