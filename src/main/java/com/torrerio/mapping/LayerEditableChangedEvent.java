/*
 * Carries the layer and its new editable flag, fixed at construction, to
 * LayerEditableChangedListener handlers through LayerEvent.
 */
package com.torrerio.mapping;

/**	 
 * <p>图层编辑性改变事件。</p>
 */
public class LayerEditableChangedEvent extends LayerEvent {

	private boolean editable;

	public LayerEditableChangedEvent(Object sender, Layer layer,
			boolean editable) {
		super(sender, layer);
		this.editable = editable;
	}

	/**
	 * 返回图层是否可编辑
	 * 
	 * @return 是否可编辑
	 **/
	public boolean isEditable() {
		return this.editable;
	}

}
