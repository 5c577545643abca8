package com.torrerio.mapping;

/**
 * @category 视图属性
 * <b>包引用:</b> com.torrerio.mapping.Map
 * 
 */
public class MapDrawingEvent extends MapEvent {

	/**
	 * Stays false unless a constructor or setCancel sets it. There is no way to read it other than
	 * getCancel.
	 */
	private boolean cancel;

	/**
	 * 地图事件(可取消)类构造函数。
	 * 
	 * @param source
	 *            表示事件的来源
	 * @param map
	 *            表示进行更改的地图
	 * @param cancel
	 *            表示是否取消绘制事件
	 */
	@Deprecated
	public MapDrawingEvent(Object source, Map map, Boolean cancel) {
		super(source, map);
		this.cancel = cancel;
	}

	/**
	 * 地图事件(可取消)类构造函数。
	 * 
	 * @param source
	 *            表示事件的来源
	 * @param map
	 *            表示进行更改的地图
	 * @param cancel
	 *            表示是否取消绘制事件
	 */
	public MapDrawingEvent(Object source, Map map, boolean cancel) {
		super(source, map);
		this.cancel = cancel;
	}

	/**
	 * 该事件是否需要取消。
	 * 
	 * @return 该事件是否需要取消
	 */
	public boolean getCancel() {
		return this.cancel;
	}

	/**
	 * 设置是否取消绘制事件。
	 * 
	 * @param cancel
	 *            表示是否取消绘制事件
	 */
	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

}
