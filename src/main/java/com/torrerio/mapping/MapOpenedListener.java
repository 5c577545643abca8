package com.torrerio.mapping;

import java.util.EventListener;

/**
 * @category 视图属性
 * <b>包引用:</b> com.torrerio.mapping.Map
 * 
 * 地图打开事件监听器。
 */
public interface MapOpenedListener extends EventListener {

	/**
	 * 在打开地图之后产生的事件。
	 * 
	 * @param e
	 *            地图事件
	 */
	void mapOpened(MapOpenedEvent e);

}
