package com.torrerio.data;

import java.util.EventObject;

/**
 * 地图重命名之后产生的事件
 * @see com.torrerio.data.MapRenamedListener
 * @see com.torrerio.data.MapRenamedListener#mapRenamed(com.torrerio.data.MapRenamedEvent)
 */
public class MapRenamedEvent extends EventObject {

	/**
	 * Both names are kept exactly as passed in; Maps.rename only fires this event after the native
	 * rename reports success.
	 */
	private String oldName = "";
	private String newName = "";

	/**
	 * 地图重命名事件的构造函数
	 * @param source	事件源
	 * @param oldName	原来的地图名称
	 * @param newName	新地图的名称
	 */
	public MapRenamedEvent(Object source, String oldName, String newName) {
		super(source);
		this.oldName = oldName;
		this.newName = newName;
	}

	/**
	 * 获取原来的地图名称
	 * @return 原来的地图名称
	 */
	public String getOldName() {
		return oldName;
	}

	/**
	 * 获取重命名后地图的名称
	 * @return 重命名后地图的名称
	 */
	public String getNewName() {
		return newName;
	}

	/**
	 * 将事件的各个参数转成对应的字符串
	 * @return 当前事件的描述信息
	 */
	@Override
	public String toString() {
		return "{OldName='" + getOldName() + '\'' + ",NewName='" + getNewName()
				+ '\'' + '}';
	}

}
