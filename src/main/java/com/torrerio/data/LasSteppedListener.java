package com.torrerio.data;

import java.util.EventListener;

/**
 * Las预处理,建立元数据时的进度事件监听器
 */
public interface LasSteppedListener extends EventListener {
	/**
	 * 进行预处理时，与进度相关的事件处理
	 * @param arg Las预处理与压缩时的进度事件参数类
	 */
	public void onStepped(LasSteppedEvent arg);
}
