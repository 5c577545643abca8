/*
 * The callback used to handle ElementDrawingEvent before a thematic element is drawn.
 */
package com.torrerio.mapping;

import java.util.EventListener;

public interface ElementDrawingListener extends EventListener
{
    /// <summary>
    /// 主题图子对象绘制之前的处理事件
    /// </summary>
	void elementDrawing(ElementDrawingEvent element);
}
