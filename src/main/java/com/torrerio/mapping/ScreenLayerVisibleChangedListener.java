/*
 * Callback, marked as an EventListener, that receives the new visibility in a
 * ScreenLayerVisibleChangedEvent.
 */
package com.torrerio.mapping;

import java.util.EventListener;

/** 
 图层中可见状态被改变事件，当地理文件文件关联的动画符号可见性改变时触发该事件。
**/
public interface ScreenLayerVisibleChangedListener extends EventListener {

	void visibleChanged(ScreenLayerVisibleChangedEvent e);
}
