package com.torrerio.data;

import java.util.EventObject;

// Class_Declare[MapRemovedEvent]
/**
 * MapRemovedEvent
 */
public class MapRemovedEvent extends EventObject {
	private String m_mapName = "";

	/**
	 * @description constructor
	 * @param source
	 *            来源
	 * @param mapName
	 *            图名
	 */
	public MapRemovedEvent(Object source, String mapName) {
		super(source);
		// Stored as given; null is not replaced.
		m_mapName = mapName;
	}

	// Property_Get[MapRemovedEvent.MapName]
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
		// The label reads LayoutName, but the value is the map name.
		return "{LayoutName=\ufffd\ufffd" + this.getMapName() + "\ufffd\ufffd}";
	}
}
