package com.torrerio.mapping;

/**
 * @brief 表示矢量图层已经绘制事件。
 * 此类通过在矢量图层完成绘制后触发事件来实现的。
 * 向此类添加事件即可实现响应图层绘制完成事件的功能。
 */
public class LayerDrawnEvent extends LayerEvent {
	
	/**
	 * @brief 初始化 LayerDrawnEvent 类的实例。
	 */
	public LayerDrawnEvent(Object source, Layer layer) {
		// Carries no state beyond LayerEvent; it has no cancel flag because the drawing is already
		// finished.
		super(source, layer);
		
	}

}
