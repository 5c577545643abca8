package com.torrerio.data;

import java.util.EventObject;

/**
 * 地图重命名事件，在地图发生重命名之前触发该事件，通过该事件可以了解原来的名称和新的名称，并可取消重命名
 * @see com.torrerio.data.MapRenamingListener
 * @see com.torrerio.data.MapRenamingListener#mapRenaming(com.torrerio.data.MapRenamingEvent)
 */
public class MapRenamingEvent extends EventObject {

	private String oldName = "";
	private String newName = "";
	/**
	 * Starts false; Maps.rename checks it after every renaming listener has run, so any listener
	 * setting it true stops the rename.
	 */
	private boolean cancel = false;

	/**
	 * 地图重命名事件的构造函数
	 * @param source	事件源
	 * @param oldName	原来的地图名称
	 * @param newName	新地图的名称
	 */
	public MapRenamingEvent(Object source, String oldName, String newName) {
		super(source);
		// Names are stored as given; Maps.rename passes them after checking both are non-blank and
		// that they differ ignoring case.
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
	 * 是否取消重命名操作
	 * @return 是否取消重命名操作
	 */
	public boolean isCancel() {
		return cancel;
	}

	/**
	 * 是否取消对该地图执行重命名操作
	 * @param cancel 是否取消对该地图执行重命名操作
	 */
	public void setCancel(boolean cancel) {
		// A later listener may set this back to false, because only the final value is read.
		this.cancel = cancel;
	}

	/**
	 * 将事件的各个参数转成对应的字符串
	 * @return 当前事件的描述信息
	 */
	@Override
	public String toString() {
		return "{Cancel=" + Boolean.toString(isCancel()) + ",OldName='"
				+ getOldName() + '\'' + ",NewName='" + getNewName() + '\'' + '}';
	}

}
