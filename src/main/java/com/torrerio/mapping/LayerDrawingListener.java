package com.torrerio.mapping;

import java.util.EventListener;

/**
 * 图层绘制事件监听者接口。
 * LayerDrawing事件是在图层绘制之前所触发的事件。
 */
public interface LayerDrawingListener extends EventListener {

	/**
	 * 在此处放置处理事件的代码。
	 * @param LayerDrawingEvent -与事件相关联的 LayerDrawingEvent 。
	 */
	void layerDrawing(LayerDrawingEvent LayerDrawingEvent);

}
