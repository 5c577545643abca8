/*
 * Layer event that also records the visibility flag given at construction, which can't change
 * afterwards.
 */
package com.torrerio.mapping;

/**
 * 图层可见性改变事件。
 * 该事件携带图层当前的可见状态，图层可见时 visible 为 true，否则为 false。
 */
public class LayerVisibleChangedEvent extends LayerEvent {
	private boolean visible;

	public LayerVisibleChangedEvent(Object source, Layer layer, boolean visible) {
		super(source, layer);
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

}
