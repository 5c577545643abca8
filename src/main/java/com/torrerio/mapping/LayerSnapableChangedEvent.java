package com.torrerio.mapping;

/**
 * @b 功能描述:可捕获性被改变时事件对象。
 * */
public class LayerSnapableChangedEvent extends LayerEvent{
	
	private boolean snapable;
	
	/**
	 * @b 功能描述 LayerSnapableChangedEvent构造函数
	 * @param source 事件源
	 * @param sender 发生事件的图层
	 * @param snapable 图层是否可捕捉属性标识
	 * */
	public LayerSnapableChangedEvent(Object source, Layer sender, boolean snapable) {
		// snapable holds the new state carried by this event.
		super(source, sender);		
		this.snapable = snapable;
	}

	/**
	 * @b 功能描述 判断图层是否可捕捉
	 * @return 图层是否可捕捉的属性标识
	 * */
	public boolean isSnapable() {
		return snapable;
	}

}
