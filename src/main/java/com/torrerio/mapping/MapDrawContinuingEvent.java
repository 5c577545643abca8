package com.torrerio.mapping;

/**
 * 在地图进行绘制的过程中所产生的事件
 * <p>
 * 处理函数为 MapDrawContinuingListener.mapDrawContinuing()，参数类型为 MapDrawContinuingEvent。
 * </p>
 */
public class MapDrawContinuingEvent extends MapEvent {
	/**
	 * Handlers set cancel to true to request that drawing stop.
	 */
	private boolean cancel;
	/**
	 * This is the completion percentage of the whole map, expected to range from 0 to 100.
	 */
	private int percent;

	/**
	 * 构造地图在进行绘制过程中所产生的事件
	 * 
	 * @param source
	 *            事件产生的源
	 * @param map
	 *            正在进行绘制的地图
	 * @param percent
	 *            当前所绘制整个地图的百分比
	 * @param cancel
	 *            是否取消地图绘制
	 * 
	 */
	@Deprecated
	public MapDrawContinuingEvent(Object source, Map map, int percent, Boolean cancel) {
		super(source, map);
		this.percent = percent;
		this.cancel = cancel;
	}

	/**
	 * This is the overload to prefer, because it takes a primitive boolean that cannot be null.
	 */
	public MapDrawContinuingEvent(Object source, Map map, int percent, boolean cancel) {
		super(source, map);
		this.percent = percent;
		this.cancel = cancel;
	}

	/**
	 * 获取是否取消绘制
	 * 
	 * @return 是否取消绘制
	 */
	public boolean getCancel() {
		return cancel;
	}

	/**
	 * 设置是否取消绘制
	 * 
	 * @param cancel
	 *            是否取消绘制
	 */
	public void setCancel(boolean cancel) {
		// The drawing code reads this value after the handlers return.
		this.cancel = cancel;
	}

	/**
	 * 获取当前绘制完成百分比
	 * 
	 * @return 返回当前绘制的百分比
	 */
	public int getPercent() {
		return percent;
	}

}
