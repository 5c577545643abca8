package com.torrerio.mapping;

import java.util.EventListener;

/**
 * @category 视图属性
 * <b>包引用:</b> com.torrerio.mapping.Map
 * 
 */
public interface MapDrawnListener extends EventListener {

	/**
	 * 地图绘制完成之后触发该事件。
	 * 
	 * @param e
	 *            地图事件
	 */
	void mapDrawn(MapDrawnEvent e);

}
