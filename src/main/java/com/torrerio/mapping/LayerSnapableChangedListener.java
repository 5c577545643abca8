package com.torrerio.mapping;

/**
 * @b 功能描述 图层可捕捉属性发生改变时的事件监听器接口。
 * */
public interface LayerSnapableChangedListener {
	
	/**
	 * @b 功能描述 图层可捕捉属性发生改变时的事件处理函数。
	 * @param eventArgs 图层可捕捉属性改变事件对象。
	 * */
	public void snapableChanged(LayerSnapableChangedEvent eventArgs);
}
