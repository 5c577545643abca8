/*
 * Holds the settings for a vehicle routing analysis in Java fields and mirrors them onto a native
 * transportation-analysis parameter object. Setters only change the fields. The overridden
 * getHandle writes the return flags, the weight and time field names, the barriers and the route
 * count to the native object whenever the handle is requested, so the native side sees the latest
 * values only through that call. The constructors create and reset the native object before any
 * copying. The stop, analyst, vehicle and direction types stay in fields and are not written by
 * getHandle.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2Ds;

/**
 * VRP分析参数类。
 */
public class VRPAnalystParameter extends InternalHandleDisposable {

	private String m_weightName = "";//表示用于分析的权值字段名
	private int[] m_barrierNodes = null;//表示用于路由分析的障碍结点。
	private int[] m_barrierEdges = null;//表示用于路由分析的障碍弧段。
	private Point2Ds m_barrierPoints = null;//表示用于路由分析的障碍点，与节点项不同，不需要节点 ID，构成点集合(Point2Ds)后就可以直接使用。
	private String m_turnWeightField = "";//表示用于分析的转向权值字段的名称。
	private boolean m_isRoutesReturn = false;//查找结果中是否包含路由。
	private boolean m_isNodesReturn = false;//查找结果中是否包含结点集合。
	private boolean m_isEdgesReturn = false;//查找结果中是否包含边集合。
	private boolean m_isPathGuidesReturn = false;//查找结果中是否包含行驶导引。
	private boolean m_isStopsReturn = false;//查找结果中是否包含需求点编号。

	private StopType m_stopType = StopType.NONE;//表示用于分析的需求点类型。
	private AnalystType m_analystType = AnalystType.LEASTCOST;//表示用于分析的分析方式。
	private VehicleType m_vehicleType = VehicleType.TYPE0;//表示用于分析的车辆类型。
	private VRPDirectionType m_directionType = VRPDirectionType.ROUNDROUTE;//表示用于分析的车辆行驶模式。
	private String m_timeWeightField = "";//表示用于分析的时间权值字段名。
	/**
	 * Maximum number of routes, sent to the native object by getHandle; stays 0 unless set.
	 */
	private int m_routeCount = 0;

	/**
	 * Creates the native object and registers it with the base class, then resets it to its native
	 * defaults before any field is pushed into it.
	 */
	public VRPAnalystParameter() {
		long handle = TransportationAnalystParameterNative.jni_New();
		setHandle(handle, true);
		reset();
	}

	/**
	 * Skips the native reset when the handle is 0, which is the state after dispose has run.
	 */
	void reset() {
		long handle = super.getHandle();
		if (handle != 0){
			TransportationAnalystParameterNative.jni_Reset(handle);
		}
	}

	/**
	 * Builds its own native object rather than sharing the source's handle, then copies the
	 * source's Java-side values; those reach the new native object on its first getHandle call.
	 */
	public VRPAnalystParameter(VRPAnalystParameter analystParameter) {
		long handle = TransportationAnalystParameterNative.jni_New();
		setHandle(handle, true);
		reset();
		copyFrom(analystParameter);
	}

	/**
	 * Copies every setting through the source's getters and this object's setters, so the barrier
	 * node and edge arrays end up as fresh arrays not shared with the source. A null source leaves
	 * this object at its reset defaults.
	 */
	void copyFrom(VRPAnalystParameter value) {
		if (value != null ) {
			this.setWeightName(value.getWeightName());
			this.setBarrierNodes(value.getBarrierNodes());
			this.setBarrierEdges(value.getBarrierEdges());
			this.setBarrierPoints(value.getBarrierPoints());
			this.setTurnWeightField(value.getTurnWeightField());
			this.setNodesReturn(value.isNodesReturn());
			this.setEdgesReturn(value.isEdgesReturn());
			this.setPathGuidesReturn(value.isPathGuidesReturn());
			this.setRoutesReturn(value.isRoutesReturn());
			this.setStopIndexesReturn(value.isStopIndexesReturn());
			this.setStopType(value.getStopType());
			this.setAnalystType(value.getAnalystType());
			this.setVehicleType(value.getVehicleType());
			this.setVRPDirectionType(value.getVRPDirectionType());
			this.setTimeWeight(value.getTimeWeight());
			this.setRouteCount(value.getRouteCount());
		}
	}

	/**
	 * Pushes the Java fields into the native object on every call and returns the same handle, so
	 * code that passes this object to native analysis gets current values without a separate
	 * flush. When the handle is 0 nothing is written and 0 is returned.
	 */
	@Override
	protected long getHandle() {
		long handle = super.getHandle(); 	
		if (handle != 0){
			TransportationAnalystParameterNative.jni_SetIsRoutesReturn(handle, m_isRoutesReturn);
			TransportationAnalystParameterNative.jni_SetIsNodesReturn(handle, m_isNodesReturn);
			TransportationAnalystParameterNative.jni_SetIsEdgesReturn(handle, m_isEdgesReturn);
			TransportationAnalystParameterNative.jni_SetIsPathGuidesReturn(handle, m_isPathGuidesReturn);
			TransportationAnalystParameterNative.jni_SetIsStopsReturn(handle, m_isStopsReturn);
			TransportationAnalystParameterNative.jni_SetWeightName(handle, m_weightName);
			// Null barrier arrays are sent as empty arrays, so the native setters never receive
			// null.
			if (m_barrierNodes != null) {
				TransportationAnalystParameterNative.jni_SetBarrierNodes(handle, m_barrierNodes);
			} else {
				TransportationAnalystParameterNative.jni_SetBarrierNodes(handle, new int[0]);
			}
			if (m_barrierEdges != null) {
				TransportationAnalystParameterNative.jni_SetBarrierEdges(handle, m_barrierEdges);	
			} else {
				TransportationAnalystParameterNative.jni_SetBarrierEdges(handle, new int[0]);
			}
			// The native call takes coordinates as two parallel arrays: for points (1,2), (3,4),
			// (5,6) it receives xs {1,3,5} and ys {2,4,6}. A null or empty collection sends two
			// empty arrays.
			if (m_barrierPoints != null && m_barrierPoints.getCount() != 0) {
				int count = m_barrierPoints.getCount();
				double[] xs = new double[count];
				double[] ys = new double[count];
				for(int i = 0; i < count; i++){
					xs[i] = m_barrierPoints.getItem(i).getX();
					ys[i] = m_barrierPoints.getItem(i).getY();
				}
				TransportationAnalystParameterNative.jni_SetBarrierPoints(handle, xs, ys);
			} else {
				TransportationAnalystParameterNative.jni_SetBarrierPoints(handle, new double[0], new double[0]);
			}
			TransportationAnalystParameterNative.jni_SetTurnWeightField(handle, m_turnWeightField);
			TransportationAnalystParameterNative.jni_SetTimeWeight(handle, m_timeWeightField);
			TransportationAnalystParameterNative.jni_SetVRPRouteCount(handle, m_routeCount);
		}
		return handle;
	}

	@Override
	public void dispose() {
		// Reads the handle through super.getHandle, because the overridden getHandle would first
		// write every field into the native object that is about to be deleted. Setting the handle
		// to 0 makes a second dispose do nothing.
		if (super.getHandle() != 0){
			TransportationAnalystParameterNative.jni_Delete(super.getHandle());
			setHandle(0);
		}
	}

	/**
	 * 获取 VRP 分析结果是否包含行驶路线对象几何信息，即路由。
	 * @return 分析结果是否包含路由。
	 */
	public boolean isRoutesReturn() {
		return m_isRoutesReturn;
	}

	/**
	 * 设置 VRP 分析结果是否包含行驶路线对象几何信息，即路由。
	 * @param value 分析结果是否包含路由。
	 */
	public void setRoutesReturn(boolean value) {
		m_isRoutesReturn = value;
	}

	/**
	 * 获取 VRP 分析结果是否包含经过的节点。
	 * @return 是否返回经过的节点。
	 */
	public boolean isNodesReturn() {
		return m_isNodesReturn;
	}

	/**
	 * 设置 VRP 分析结果是否包含经过的节点。
	 * @param value 是否返回经过的节点。
	 */
	public void setNodesReturn(boolean value) {
		m_isNodesReturn = value;
	}

	/**
	 * 获取 VRP 分析结果是否包含经过的边。
	 * @return 是否返回经过的边。
	 */
	public boolean isEdgesReturn() {
		return m_isEdgesReturn;
	}

	/**
	 * 设置 VRP 分析结果是否包含经过的边。
	 * @param value 是否返回经过的边。
	 */
	public void setEdgesReturn(boolean value) {
		m_isEdgesReturn = value;
	}

	/**
	 * 获取 VRP 分析结果是否包含路径导引。
	 * @return 是否返回路径导引。
	 */
	public boolean isPathGuidesReturn() {
		return m_isPathGuidesReturn;
	}

	/**
	 * 设置 VRP 分析结果是否包含路径导引。
	 * @param value 是否返回路径导引。
	 */
	public void setPathGuidesReturn(boolean value) {
		m_isPathGuidesReturn = value;
	}

	/**
	 * Whether stop numbers are returned; getHandle sends this flag as the stops-return setting.
	 */
	public boolean isStopIndexesReturn() {
		return m_isStopsReturn;
	}

	public void setStopIndexesReturn(boolean value) {
		m_isStopsReturn = value;
	}

	/**
	 * 获取 VRP 分析用于计算权值的字段的名称。
	 * @return 权值字段的名称。
	 */
	public String getWeightName() {
		return m_weightName;
	}

	/**
	 * 设置 VRP 分析用于计算权值的字段的名称。
	 * @param value 权值字段的名称。
	 */
	public void setWeightName(String value) {
		m_weightName = value;
	}

	/**
	 * 获取路由计算过程中设置的障碍节点。
	 * @return 障碍节点。
	 */
	public int[] getBarrierNodes() {
		// Returns a clone, so editing the returned array does not change the stored barriers; null
		// stays null.
		if(m_barrierNodes != null) {
			return (int[]) m_barrierNodes.clone();
		} else {
			return null;
		}
	}

	/**
	 * 设置路由计算过程中设置的障碍节点。
	 * @param value 障碍节点。
	 */
	public void setBarrierNodes(int[] value){
		// Copies element by element so later edits to the caller's array do not reach this object;
		// an empty array stays empty, which getHandle sends the same way as null.
		if (value == null) {
			m_barrierNodes = null;
		} else {
			int count = value.length;
			m_barrierNodes = new int[count];
			for (int i = 0 ; i < count; i ++) {
				m_barrierNodes[i] = value[i];
			}
		}
	}

	/**
	 * 获取路由计算过程中设置的障碍边。
	 * @return 数组对象。表示障碍边。
	 */
	public int[] getBarrierEdges() {
		if(m_barrierEdges != null) {
			return m_barrierEdges.clone();
		} else {
			return null;
		}
	}

	/**
	 * 获取路由计算过程中设置的障碍点。
	 * @return 障碍点。
	 */
	public Point2Ds getBarrierPoints() {
		if(m_barrierPoints != null) {
			return m_barrierPoints.clone();
		} else {
			return null;
		}
	}

	/**
	 * 设置路由计算过程中设置的障碍点。
	 * @param value 障碍点。
	 */
	public void setBarrierPoints(Point2Ds value) {
		if (value == null) {
			m_barrierPoints = null;
		} else {
			// The collection is created only on the first non-null value and then reused: it is
			// cleared and refilled from the value's points, so old points do not remain mixed with
			// new ones.
			if (m_barrierPoints == null) m_barrierPoints = new Point2Ds();
			
			m_barrierPoints.clear();
			m_barrierPoints.addRange(value.toArray());
		}
	}

	/**
	 * 设置路由计算过程中设置的障碍边。
	 * @param value 障碍边。
	 */
	public void setBarrierEdges(int[] value){
		if (value == null) {
			m_barrierEdges = null;
		} else {
			int count = value.length;
			m_barrierEdges = new int[count];
			for (int i = 0 ; i < count; i ++) {
				m_barrierEdges[i] = value[i];
			}
		}
	}

	/**
	 * 获取 VRP 分析用于计算转向权值的字段的名称。
	 * @return 转向权值字段的名称。
	 */
	public String getTurnWeightField() {
		return m_turnWeightField;
	}

	/**
	 * 设置 VRP 分析用于计算转向权值的字段的名称。
	 * @param value 转向权值字段的名称。
	 */
	public void setTurnWeightField(String value) {
		m_turnWeightField = value;
	}

	protected StopType getStopType() {
		return m_stopType;
	}

	protected void setStopType(StopType value) {
		m_stopType = value;
	}

	/**
	 * 获取 VRP 分析的分析方式。
	 * @return VRP 分析的分析方式。
	 */
	public AnalystType getAnalystType() {
		return m_analystType;
	}

	/**
	 * 设置 VRP 分析的分析方式。
	 * @param value VRP 分析的分析方式。
	 */
	public void setAnalystType(AnalystType value) {
		m_analystType = value;
	}

	protected VehicleType getVehicleType() {
		return m_vehicleType;
	}

	protected void setVehicleType(VehicleType value) {
		m_vehicleType = value;
	}

	/**
	 * 获取 VRP 分析的车辆行驶模式。
	 * @return VRP 分析的行驶模式。
	 */
	public VRPDirectionType getVRPDirectionType() {
		return m_directionType;
	}

	/**
	 * 设置 VRP 分析的车辆行驶模式。
	 * @param value VRP 分析的行驶模式。
	 */
	public void setVRPDirectionType(VRPDirectionType value) {
		m_directionType = value;
	}
	
	/**
	 * 获取 VRP 分析用于时长权值字段的名称。
	 * @return String 行驶花费时间字段名称。
	 */
	public String getTimeWeight() {
		return m_timeWeightField;
	}
	
	/**
	 * 设置 VRP 分析用于时长权值字段的名称。
	 * @param value 行驶花费时间字段名称。
	 */
	public void setTimeWeight(String value) {
		m_timeWeightField = value;
	}
	
	/**
	 * 获取 VRP 分析的最大路线数。
	 * @return VRP 分析的最大路线数。
	 */
	public int getRouteCount() {
		return m_routeCount;
	}

	/**
	 * 设置 VRP 分析的最大路线数。
	 * @param value VRP 分析的最大路线数。
	 */
	public void setRouteCount(int value) {
		// No range check here; whatever value is set goes unchanged to the native object on the
		// next getHandle call.
		m_routeCount = value;
	}
}
