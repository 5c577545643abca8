package com.torrerio.ui;

import java.util.EventListener;

/** 
 几何对象修改完成事件处理代理。
 */
interface GeometryModifiedListener extends EventListener
{
	/** 
	 几何对象修改完成事件处理代理。
	 @param e GeometryModifiedEvent
	 */
	void geometryModified(GeometryModifiedEvent e);
}
