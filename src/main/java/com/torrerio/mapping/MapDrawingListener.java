package com.torrerio.mapping;

import java.util.EventListener;

/**
 * @category 视图属性
 * <b>包引用:</b> com.torrerio.mapping.Map
 * 
 */
public interface MapDrawingListener extends EventListener {

	/**
	 * 地图绘制中触发的接口。
	 * 
	 * @param e
	 *            地图事件
	 */
	void mapDrawing(MapDrawingEvent e);

}
