/*
 * Callback that receives a ScreenLayerTagChangedEvent carrying the changed symbol index and tag.
 */
package com.torrerio.mapping;

/** 
 * 图层中符号标记被改变事件，当地理文件文件关联的动画符号标记改变时触发该事件。
 */
public interface ScreenLayerTagChangedListener {
	void screenLayerTagChanged(ScreenLayerTagChangedEvent e);
}
