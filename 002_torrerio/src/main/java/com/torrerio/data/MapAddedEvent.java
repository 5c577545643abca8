package com.torrerio.data;

import java.util.EventObject;

// Class_Declare[MapAddedEvent]
/**
 * MapAddedEvent
 */
public class MapAddedEvent extends EventObject {
	private String m_mapName = "";

	/**
	 * @description constructor
	 * @param source
	 *            (的)来源
	 * @param mapName
	 *            图名
	 */
	public MapAddedEvent(Object source, String mapName) {
		super(source);
		// Stored as given; null is not replaced.
		m_mapName = mapName;
	}

	// Property_Get[MapAddedEvent.MapName]
	/**
	 * @description getter of MapName
	 * @return (的)图名
	 */
	public String getMapName() {
		return m_mapName;
	}

	/**
	 * @description returns a string representation of the object.
	 * @return 一个字符串描述
	 */
	@Override
	public String toString() {
		// The output looks like {MapName=name}.
		return "{MapName=" + this.getMapName() + "}";
	}
}
