package com.torrerio.mapping;

import java.util.EventObject;

/**
 *  @brief 定义处理图层事件的成员。
 *	例如矢量图层开始绘制和绘制完成时发生的事件。
 *  此类作为与图层有关的事件所继承的基类。
 */
public class LayerEvent extends EventObject {
	
	private Layer m_layer;

	/**
	 * @brief 初始化 LayerEvent 类的实例。
	 */	
	public LayerEvent(Object source, Layer layer) {
		// EventObject rejects a null source with IllegalArgumentException.
		super(source);
		
		// The layer may be null; it is stored as given and never checked.
		m_layer = layer;
	}
	 

	/**
	 * @brief 获取引发此事件的图层对象。
	 */	
	public Layer getLayer(){
		return m_layer;
	}
}
