package com.torrerio.mapping;

import java.util.EventListener;

/**
 * <p>
 * 图层扩展基础类创建时所触发事件的事件处理程序。
 * </p>
 */
public interface LayerExtensionBaseCreatedListener extends EventListener {

	/**
	 * <p>
	 * 在此处放置处理事件的代码。
	 * <p>
	 * 
	 * @param e
	 *            与该事件相关联的 LayerExtensionBaseCreatedEvent 。
	 */
	void layerExtensionBaseCreated(LayerExtensionBaseCreatedEvent e);

}
