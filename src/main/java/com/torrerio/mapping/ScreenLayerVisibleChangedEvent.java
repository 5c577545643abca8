/*
 * Event that carries the new visibility flag of a screen layer's animation symbol. The flag is
 * fixed at construction because no setter exists.
 */
package com.torrerio.mapping;

import java.util.EventObject;

/** 
 图层中可见状态被改变事件，当地理文件文件关联的动画符号可见性改变时触发该事件。
*/
public class ScreenLayerVisibleChangedEvent extends EventObject {

	private boolean visible;

	/** 
	 * 使用指定的符号可见性构造一个ScreenLayerVisibleChangedEvent对象
	 * @param source 产生事件源
	 * @param visible 关联的动画符号可见性
	 */
	public ScreenLayerVisibleChangedEvent(Object source, boolean visible) {
		// EventObject rejects a null source with IllegalArgumentException, so visible is never
		// stored for a null source.
		super(source);
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}
}
