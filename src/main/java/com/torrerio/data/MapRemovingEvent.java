package com.torrerio.data;

import java.util.EventObject;

/**
 * MapRemoving事件
 * 在{@link com.torrerio.data.Maps}移除一个地图之前触发
 * @see com.torrerio.data.MapRemovingListener
 * @see com.torrerio.data.MapRemovingListener#mapRemoving(com.torrerio.data.MapRemovingEvent)
 */
public class MapRemovingEvent extends EventObject {

	/**
	 * The flag starts false, so a removal goes ahead unless a listener sets it; Maps.remove reads
	 * it once after all listeners have run.
	 */
	private boolean cancel = false;
	private String mapName = "";

	/**
	 * 地图移除事件的构造函数
	 * @param source 事件源
	 * @param mapName 将要移除的地图的名称
	 */
	public MapRemovingEvent(Object source, String mapName) {
		super(source);
		// The name is stored as given, so a null here makes getMapName return null and toString
		// print 'null'.
		this.mapName = mapName;
	}

	/**
	 * 判断是否取消移除该地图
	 * @return 是否取消移除该地图
	 */
	public boolean isCancel() {
		return cancel;
	}

	/**
	 * 是否取消移除该地图的命令
	 * @param cancel 是否取消移除该地图的命令
	 */
	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	/**
	 * 获取将要移除的地图的名称
	 * @return 将要移除的地图的名称
	 */
	public String getMapName() {
		return mapName;
	}

	/**
	 * 将事件的各个参数转成对应的字符串
	 * @return 当前事件的描述信息
	 */
	@Override
	public String toString() {
		return "{Cancel=" + Boolean.toString(isCancel()) + ",MapName='"
				+ getMapName() + '\'' + '}';
	}

}
