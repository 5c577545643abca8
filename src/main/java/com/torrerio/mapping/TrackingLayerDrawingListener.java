package com.torrerio.mapping;

import java.util.EventListener;

/**
 * 跟踪图层绘制时触发的事件接口。
 */
public interface TrackingLayerDrawingListener extends EventListener {
	
	/**
	 * @brief 跟踪图层绘制时触发的事件。<br>
	 *        This event is fired while the tracking layer is drawing.
	 * @param trackingLayerDrawingEvent
	 *            该事件的相关信息。<br>
	 *            Information of this event.
	 */
	public void trackingLayerDrawing(TrackingLayerDrawingEvent trackingLayerDrawingEvent);
}
