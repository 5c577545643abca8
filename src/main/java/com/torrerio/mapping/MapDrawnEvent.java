package com.torrerio.mapping;

/**
 * @category 视图属性
 * <b>包引用:</b> com.torrerio.mapping.Map
 * 
 */
public class MapDrawnEvent extends MapEvent {

	/**
	 * Null when the two-argument constructor is used, and nothing else assigns it.
	 */
	private MapPainter painter;

	/**
	 * 地图事件（不可取消）类构造函数。
	 * 
	 * @param source
	 *            表示事件的来源
	 * @param map
	 *            表示进行更改的地图
	 */
	public MapDrawnEvent(Object source, Map map) {
		super(source, map);
	}

	/**
	 * 地图事件（不可取消）类构造函数。
	 * 
	 * @param source
	 *            表示事件的来源
	 * @param map
	 *            表示进行更改的地图
	 * @param painter
	 *            地图绘制对象
	 */
	public MapDrawnEvent(Object source, Map map, MapPainter painter) {
		super(source, map);
		this.painter = painter;
	}

	/**
	 * 获取 MapPainter 对象。
	 * 
	 * @return MapPainter object
	 */
	public MapPainter getPainter() {
		return this.painter;
	}

}
