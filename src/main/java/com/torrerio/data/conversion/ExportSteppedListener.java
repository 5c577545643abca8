package com.torrerio.data.conversion;

import java.util.EventListener;

/**
 * 数据格式转换过程中的通知事件的处理委托。
 */
public interface ExportSteppedListener extends EventListener {
	/**
	 * 发通知事件的处理的具体操作。
	 * 
	 * @param event
	 *            事件参数
	 */
	public void stepped(ExportSteppedEvent event);
}
