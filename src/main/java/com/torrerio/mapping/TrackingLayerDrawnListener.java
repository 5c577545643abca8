package com.torrerio.mapping;

import java.util.EventListener;

/**
 * 跟踪图层绘制完成时触发的事件接口。
 *
 */
public interface TrackingLayerDrawnListener extends EventListener {
	
	/**
	 * @brief 跟踪图层绘制完成事件。<br>
	 *        The event is fired after the tracking layer has been drawn.
	 * @param trackingLayerDrawnEvent
	 *            该事件的相关信息。<br>
	 *           Information of the event.
	 */
	public void trackingLayerDrawn(TrackingLayerDrawnEvent trackingLayerDrawnEvent);
}
