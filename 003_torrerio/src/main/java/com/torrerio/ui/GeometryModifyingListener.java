package com.torrerio.ui;

import java.util.EventListener;

/** 
 正在修改几何对象事件处理代理。
 */
interface GeometryModifyingListener extends EventListener
{
	/** 
	  正在修改几何对象事件处理代理。
	  @param e GeometryModifyingEvent。
	*/
	void geometryModifying(GeometryModifyingEvent e);
}
