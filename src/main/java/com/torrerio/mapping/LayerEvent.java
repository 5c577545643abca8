package com.torrerio.mapping;

import java.util.EventObject;

/**
* 图层事件。
*/
public class LayerEvent extends EventObject {

	/**
	 * Kept apart from the event source, which may be a different object than the layer.
	 */
	private Layer layer;

	/**
	 * LayerEvent实例的构造函数。
	 * 
	 * @param sender
	 *            指定Layer事件的触发者。
	 * @param layer
	 *            指定触发事件的图层。
	 */
	public LayerEvent(Object sender, Layer layer) {
		super(sender);
		this.layer = layer;
	}

	/**
	 * 获取触发事件的图层。
	 * 
	 * @return 当前事件的图层。
	 */
	public Layer getLayer() {
		return layer;
	}

}
