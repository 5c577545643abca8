package com.torrerio.mapping;

import java.util.EventListener;

/**
 * 地图绘制过程事件的监听接口。 <p> 地图绘制进行中时调用 mapDrawContinuing()，参数类型为 MapDrawContinuingEvent。 </P>
 */
public interface MapDrawContinuingListener extends EventListener {
	/**
	 * 地图绘制过程中调用。
	 * 
	 * @param e
	 *            地图绘制过程中事件对象。
	 */
	public abstract void mapDrawContinuing(MapDrawContinuingEvent e);
}
