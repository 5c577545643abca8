package com.torrerio.ui;

import java.util.EventListener;

/** 
 正在删除几何对象事件处理代理。
 */
interface GeometryDeletingListener extends EventListener
{
	/** 
	 正在删除几何对象事件处理代理。
	 @param e GeometryDeletingEvent
	 */
	void geometryDeleting(GeometryDeletingEvent e);
}
