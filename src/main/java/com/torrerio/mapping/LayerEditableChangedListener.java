package com.torrerio.mapping;

/**	 
 * <p>图层编辑性发生改变时所触发事件的事件处理程序。</p>
 */
public interface LayerEditableChangedListener {

    /**
     * <p>在此处放置处理事件的代码。</p>
     *
     * @param editableChangedEvent 与编辑性改变事件相关联的 LayerEditableChangedEvent 。
     */
	void editableChanged(LayerEditableChangedEvent editableChangedEvent);

}
