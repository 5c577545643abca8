package com.torrerio.ui;

import java.util.EventListener;

/** 
 几何对象创建完成事件处理代理。
 */
interface GeometryAddedListener extends EventListener
{

	/** 
	 几何对象创建完成事件处理代理。
	 @param e  GeometryAddedEvent。
	 */
	void geometryAdded(GeometryAddedEvent e);
}
