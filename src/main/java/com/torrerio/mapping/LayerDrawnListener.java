package com.torrerio.mapping;

import java.util.EventListener;

/**
 * 图层绘制完之后所触发的事件处理程序。
 *
 */
public interface LayerDrawnListener extends EventListener {

	/**
	 * 在此处放置处理事件的代码。
	 * @param LayerDrawnEvent -与事件相关联的 LayerDrawnEvent 。
	 */
	void layerDrawn(LayerDrawnEvent LayerDrawnEvent);

}
