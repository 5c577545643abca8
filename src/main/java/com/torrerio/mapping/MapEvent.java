package com.torrerio.mapping;

import java.util.EventObject;

/**
 * @category 视图属性
 * <b>包引用:</b> com.torrerio.mapping.Map
 *          <p>
 *          MapEvent（地图事件）类为地图操作的通用事件类。
 * </p>
 */
public class MapEvent extends EventObject {

	/**
	 * Stored as given, with no null check. getMap can therefore return null even though the source
	 * must not be null.
	 */
	private Map map;

	/**
	 * 地图事件类构造函数。
	 * 
	 * @param source
	 *            表示事件的来源
	 * @param map
	 *            表示进行更改的地图
	 */
	public MapEvent(Object source, Map map) {
		// EventObject throws IllegalArgumentException for a null source, so no event of any
		// subclass can be built without one.
		super(source);
		this.map = map;
	}

	/**
	 * 返回地图对象。
	 * 
	 * @return 地图对象
	 */
	public Map getMap() {
		return this.map;
	}

}
