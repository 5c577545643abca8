package com.torrerio.mapping;

import java.util.EventListener;

/**
 * 地图关闭事件的监听接口。 <p> 地图关闭时将调用 mapClosed()，参数类型为 MapClosedEvent。
 * </P>
 */
public interface MapClosedListener extends EventListener {
	/**
	 * 地图关闭时调用。
	 * 
	 * @param e
	 *            地图关闭事件对象。
	 */
	public void mapClosed(MapClosedEvent e);
}
