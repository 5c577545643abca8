/*
 * Holds the inputs for locating events along routes: the event dataset, the route ID field name,
 * and either one measure field or a start and end measure field. Values are stored as given, and
 * the event type is derived in getType from which measure fields are empty rather than set
 * directly. Both constructors start from empty field names and POINT_EVENT unless a non-null
 * source is copied.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.DatasetVector;

/**
 * <p>
 * 路由事件参数类。
 * </p>
 * <p>
 * 将一个包含了路由ID字段、点（线）事件的测量值的事件表（点、线、区域数据集）定位成一条路由。
 * </p>
 */

public class RouteEventsParameter {

	private DatasetVector eventDataset;
	private String routeIDField;
	private String measureField;
	private String measureStartField;
	private String measureEndField;
	/**
	 * No setter exists, so the type changes only inside getType or through the copy constructor.
	 */
	private EventType type;

	/**
	 * 默认构造函数。构造一个路由事件参数类对象。
	 */
	public RouteEventsParameter() {
		eventDataset = null;
		routeIDField = "";
		measureField = "";
		measureStartField = "";
		measureEndField = "";
		type = EventType.POINT_EVENT;
	}

	/**
	 * 通过一个已存在的路由事件参数对象复制信息来构造一个新的路由事件参数对象。
	 * 
	 * @param routeEventsParameter
	 *            已存在的路由事件参数对象。
	 */
	public RouteEventsParameter(RouteEventsParameter routeEventsParameter) {
		if (routeEventsParameter != null) {
			// The dataset reference is shared, not duplicated. Calling getType on the source may
			// also update the source's own stored type before it is copied.
			this.eventDataset = routeEventsParameter.getEventDataset();
			this.routeIDField = routeEventsParameter.getRouteIDField();
			this.measureField = routeEventsParameter.getMeasureField();
			this.measureStartField = routeEventsParameter.getMeasureStartField();
			this.measureEndField = routeEventsParameter.getMeasureEndField();
			this.type = routeEventsParameter.getType();
		} else {
			this.eventDataset = null;
			this.routeIDField = "";
			this.measureField = "";
			this.measureStartField = "";
			this.measureEndField = "";
			this.type = EventType.POINT_EVENT;
		}
	}

	/**
	 * 获取存储点事件或线事件表对象。
	 * 
	 * @return eventDataset 点事件或线事件表对象。
	 */
	public DatasetVector getEventDataset() {
		return eventDataset;
	}

	/**
	 * 设置存储点事件或线事件的数据集对象。
	 * 
	 * @param eventDataset
	 *            点事件或线事件表对象
	 */
	public void setEventDataset(DatasetVector eventDataset) {
		this.eventDataset = eventDataset;
	}

	/**
	 * 获取路由ID字段。
	 * 
	 * @return routeIDField 路由ID字段。
	 */
	public String getRouteIDField() {
		return routeIDField;
	}

	/**
	 * 设置路由ID字段。
	 * 
	 * @param routeIDField
	 *            路由ID字段。
	 */
	public void setRouteIDField(String routeIDField) {
		this.routeIDField = routeIDField;
	}

	/**
	 * 获取一维测量值字段。
	 * 
	 * @return measureField 一维测量值字段。
	 */
	public String getMeasureField() {
		return measureField;
	}

	/**
	 * 设置一维测量值字段。
	 * 
	 * @param measureField
	 *            一维测量值字段。
	 */
	public void setMeasureField(String measureField) {
		this.measureField = measureField;
	}

	/**
	 * 获取一维测量起点值字段。
	 * 
	 * @return measureStartField 一维测量起点值字段。
	 */
	public String getMeasureStartField() {
		return measureStartField;
	}

	/**
	 * 设置一维测量起点值字段。
	 * 
	 * @param measureStartField
	 *            一维测量起点值字段。
	 */
	public void setMeasureStartField(String measureStartField) {
		this.measureStartField = measureStartField;
	}

	/**
	 * 获取一维测量终点值字段。
	 * 
	 * @return measureEndField 一维测量终点值字段。
	 */
	public String getMeasureEndField() {
		return measureEndField;
	}

	/**
	 * 设置一维测量终点值字段。
	 * 
	 * @param measureEndField
	 *            一维测量终点值字段。
	 */
	public void setMeasureEndField(String measureEndField) {
		this.measureEndField = measureEndField;
	}

	/**
	 * 获取事件表的类型。
	 * 
	 * @return type 事件表类型。
	 */
	public EventType getType() {
		// Example: measureField "M" with empty start and end gives POINT_EVENT. Start "FROM", end
		// "TO" and an empty measureField give LINE_EVENT. Any other mix, such as all three filled
		// or all three empty, returns the last stored type. A null name is never equal to "", so
		// it counts as filled.
		if ("".equals(measureStartField) && "".equals(measureEndField)
				&& !"".equals(measureField)) {
			type = EventType.POINT_EVENT;
		} else if (!"".equals(measureStartField) && !"".equals(measureEndField)
				&& "".equals(measureField)) {
			type = EventType.LINE_EVENT;
		}
		return type;
	}

}
