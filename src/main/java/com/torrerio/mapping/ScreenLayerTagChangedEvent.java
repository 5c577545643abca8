package com.torrerio.mapping;

import java.util.EventObject;

/** 
 * 图层中符号标记被改变事件，当地理文件文件关联的动画符号标记改变时触发该事件
 */
public class ScreenLayerTagChangedEvent extends EventObject {
	private int index;
	private String tag;

	/** 
 * 使用指定的符号索引和动画符号标记构造一个ScreenLayerTagChangedEvent对象
 * @param source 产生事件源
 * @param index 关联的动画符号索引
 * @param tag 关联的动画符号标记
 */
	public ScreenLayerTagChangedEvent(Object source, int index, String tag) {
		// Both values are stored as given with no check, so the tag may be null and the index may
		// be any int.
		super(source);
		this.index = index;
		this.tag = tag;

	}

	/** 
 * 返回符号索引
 * @return int 符号索引
 */
	public int getIndex() {
		return index;
	}

	/** 
 * 返回符号标记
 * @return String 符号标记
 */
	public String getTag() {
		return tag;
	}

}
