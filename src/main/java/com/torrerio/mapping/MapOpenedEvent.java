package com.torrerio.mapping;

/**
 * @category 视图属性
 * <b>包引用:</b> com.torrerio.mapping.Map
 * 
 * 打开地图之后产生的事件。
 *           <p>
 *           MapOpenedEvent（地图打开事件）为地图操作回调事件，在地图打开之后触发。
 *           </p>
 */
public class MapOpenedEvent extends MapEvent {

	/**
	 * 地图打开事件(不可取消)类构造函数
	 * 
	 * @param source
	 *            表示事件的来源
	 * @param map
	 *            表示打开的地图的对象
	 */
	public MapOpenedEvent(Object source, Map map) {
		super(source, map);
	}

}
