package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2Ds;

/**
* <p> 配送路径分析参数类。配送路径分析是指：在一个设定的区域内，如何合理组织车辆进行货物运送，满足一定的约束条件的前提下使得物流配送的成本和里程等最小。最常见的例子如：煤气配送，饮用水配送，邮件配送等。</p>
 * <p>其中，{@link VRPDirectionType} 表示最终配送路径是来回路径还是只能在一个方向行驶，默认为 {@link VRPDirectionType#ROUNDROUTE}。</p>
 * <p> {@link AnalystType} 表示用于 VRP 分析的分析方式，默认为 {@link AnalystType#LEASTCOST}。</p>
 * <p>配送路径路由条数通过 {@link VRPAnalystParameter#setRouteCount }来设定。</p>
*/
public class VRPAnalystParameter extends InternalHandleDisposable
{
	private String weightName = ""; // 权重名称
	private int[] barrierNodes = null; // 屏障节点集合
	private int[] barrierEdges = null; // 屏障弧段集合
	private Point2Ds barrierPoints = null; // 屏障点集合

	private String turnWeightField = ""; // 转向权重字段
	private boolean routesReturn = false; // 是否返回路由结果
	private boolean nodesReturn = false; // 是否返回节点 ID 集合
	private boolean edgesReturn = false; // 是否返回弧段 ID 集合
	private boolean pathGuidesReturn = false; // 是否返回行驶导引
	private boolean stopIndexesReturn = false; // 是否返回站点 ID 集合
	private StopType stopType = StopType.NONE; //强迫节点类型
	private AnalystType analystType = AnalystType.LEASTCOST; // 分析类型
	private VehicleType vehicleType = VehicleType.TYPE0; //配送路径的站点的排序方式
	private VRPDirectionType vrpDirectionType = VRPDirectionType.ROUNDROUTE; // 配送路径方向
	private String timeWeight = ""; // 速度权重字段名
	private int routeCount = 0; // 配送路径路由条数


	/** 创建配送 VRP 分析参数对象  
	 */
	public VRPAnalystParameter() {
		// Allocates the native parameter object. The true flag marks the handle as owned by this
		// instance, so dispose() must delete it.
		long handle = TransportationAnalystParameterNative
				.jni_New();
		setHandle(handle, true);
		// Native defaults are reset immediately. Java-side fields are only pushed to the native
		// side later, when getHandle() is called.
		reset();
	}

	// 重置本地参数对象
	void reset() {
		long handle = super.getHandle();
		if (handle != 0) {
			TransportationAnalystParameterNative.jni_Reset(handle);
		}// end if
	}// end func

	// 拷贝构造
	public VRPAnalystParameter(VRPAnalystParameter analystParameter) {
		// The copy gets its own native object rather than sharing the source's handle. Disposing
		// either instance therefore leaves the other usable.
		long handle = TransportationAnalystParameterNative
				.jni_New();
		setHandle(handle, true);
		reset();

		// A null source leaves this copy with all field defaults.
		copyFrom(analystParameter);
	}

	/**
	 * Every value is copied through the public or protected setters. Barrier arrays and points are
	 * therefore re-copied rather than aliased with the source.
	 */
	void copyFrom(VRPAnalystParameter analystParameter) {
		if (analystParameter != null) {
			// 网络分析参数
			setWeightName(analystParameter.getWeightName()); // 权重字段名
			setBarrierNodes(analystParameter.getBarrierNodes()); // 屏障节点集合
			setBarrierEdges(analystParameter.getBarrierEdges());
			setBarrierPoints(analystParameter.getBarrierPoints());

			// 交通分析参数
			setTurnWeightField(analystParameter.getTurnWeightField()); // 转向权重字段
			setNodesReturn(analystParameter.isNodesReturn()); // 是否返回节点 ID 集合
			setEdgesReturn(analystParameter.isEdgesReturn()); // 是否返回弧段 ID 集合
			setPathGuidesReturn(analystParameter.isPathGuidesReturn()); // 是否返回行驶导引
			setRoutesReturn(analystParameter.isRoutesReturn()); // 是否返回路由结果
			setStopIndexesReturn(analystParameter.isStopIndexesReturn()); // 是否返回站点 ID 集合
			setStopType(analystParameter.getStopType());

			// VRP 相关参数
			setAnalystType(analystParameter.getAnalystType());
			setVehicleType(analystParameter.getVehicleType());
			setVRPDirectionType(analystParameter.getVRPDirectionType());
			setTimeWeight(analystParameter.getTimeWeight());
			setRouteCount(analystParameter.getRouteCount());
		}
	}

	/**
	 * Each call writes all Java-side fields onto the native object before returning the handle.
	 * Setters can therefore run in any order, and the native state is synced only at this point.
	 */
	@Override
	protected long getHandle() {
		long handle = super.getHandle();
		if (handle != 0) {
			TransportationAnalystParameterNative.jni_SetIsRoutesReturn(
					handle, this.routesReturn);
			TransportationAnalystParameterNative.jni_SetIsNodesReturn(handle, this.nodesReturn);
			TransportationAnalystParameterNative.jni_SetIsEdgesReturn(handle, this.edgesReturn);
			TransportationAnalystParameterNative.jni_SetIsPathGuidesReturn(
					handle, this.pathGuidesReturn);
			TransportationAnalystParameterNative.jni_SetIsStopsReturn(
					handle, this.stopIndexesReturn);

			TransportationAnalystParameterNative.jni_SetWeightName(handle, this.weightName);

			// A null barrier array is sent as an empty array, so any barrier nodes set on an
			// earlier sync are cleared.
			if (this.barrierNodes != null) {
				TransportationAnalystParameterNative.jni_SetBarrierNodes(handle, this.barrierNodes);
			} else {
				TransportationAnalystParameterNative
						.jni_SetBarrierNodes(handle, new int[0]);
			}// end if-else

			if (this.barrierEdges != null) {
				TransportationAnalystParameterNative.jni_SetBarrierEdges(handle, this.barrierEdges);
			} else {
				TransportationAnalystParameterNative
						.jni_SetBarrierEdges(handle, new int[0]);
			}// end if-else

			// Like nodes and edges, null or empty barrier points are sent as empty arrays, so any
			// points pushed on an earlier call are cleared.
			if (this.barrierPoints != null && this.barrierPoints.getCount() != 0) {
				int nCount = this.barrierPoints.getCount();
				// Coordinates are split into parallel X and Y arrays for the native call. For
				// example, two points (1,2) and (3,4) become x={1,3} and y={2,4}.
				double[] x = new double[nCount];
				double[] y = new double[nCount];

				for (int i = 0; i < nCount; i++) {
					x[i] = this.barrierPoints.getItem(i).getX();
					y[i] = this.barrierPoints.getItem(i).getY();
				}

				TransportationAnalystParameterNative.jni_SetBarrierPoints(handle, x, y);
			} else {
				TransportationAnalystParameterNative
						.jni_SetBarrierPoints(handle, new double[0], new double[0]);
			}

			TransportationAnalystParameterNative.jni_SetTurnWeightField(
					handle, this.turnWeightField);

			TransportationAnalystParameterNative.jni_SetTimeWeight(handle, this.timeWeight);

			// stopType, analystType, vehicleType and vrpDirectionType are not written to the
			// native side here.
			TransportationAnalystParameterNative.jni_SetVRPRouteCount(
					handle, this.routeCount);

		}// end if

		return handle;
	}// end func

	/**
	 * Uses super.getHandle() so that disposing does not first trigger the field sync in the
	 * overridden getHandle().
	 */
	@Override
	public void dispose() {
		if (super.getHandle() != 0) {
			TransportationAnalystParameterNative.jni_Delete(super.getHandle()); // 释放本地参数对象
			// Zeroing the handle makes a second dispose() call a no-op.
			setHandle(0);
		}// end if
	}// end func

	/**
	 * <p>返回路径属性。该成员变量指定是否表示路由结果为 {@link VRPAnalystResult }结果类的路线几何要素。</p>
	 */
	public boolean isRoutesReturn() {
		return this.routesReturn;
	}// end func

	/**
	 * <p>设置路径属性。</p>
	 * @param value 
	 */
	public void setRoutesReturn(boolean value) {
		this.routesReturn = value;
	}// end func

	/**
	 * <p>确定返回分析结果中是否包含节点。该成员变量指定是否表示路由结果为 {@link VRPAnalystResult }结果类的节点集合。</p>
	 */
	public boolean isNodesReturn() {
		return this.nodesReturn;
	}// end func

	/**
	 * <p>设置节点属性。此成员变量为 True 时，指定返回路由结果中的节点 ID 集合。</p>
	 * @param value 此成员变量为 True 时，指定返回路由结果中的节点 ID 集合。
	 */
	public void setNodesReturn(boolean value) {
		this.nodesReturn = value;
	}// end func

	/**
	 * <p>确定返回分析结果中是否包含弧段。该成员变量指定是否表示路由结果为 {@link VRPAnalystResult }结果类的弧段顺序集合。</p>
	 */
	public boolean isEdgesReturn() {
		return this.edgesReturn;
	}// end func

	/**
	 * <p>设置弧段属性。设置 {@link VRPAnalystResult }结果类是否表示路由结果为界弧段顺序集合。此成员变量为 True 时，指定返回路由结果中的弧段 ID 集合。</p>
	 */
	public void setEdgesReturn(boolean value) {
		this.edgesReturn = value;
	}// end func

	/**
	 * <p>确定返回分析结果中是否包含行驶导引。为 True，则返回结果类 VRPAnalystResult.pathGuides 对象中包含每次分析产生的行驶导引，默认值为 False。</p>
	 */
	public boolean isPathGuidesReturn() {
		return this.pathGuidesReturn;
	}// end func

	/**
	 * <p>设置行驶导引属性。为 True，则返回结果类 VRPAnalystResult.pathGuides 对象中包含每次分析产生的行驶导引，默认值为 False。</p>
	 */
	public void setPathGuidesReturn(boolean value) {
		this.pathGuidesReturn = value;
	}// end func

	/**
	 * <p>确定返回分析结果中是否包含站点索引。该成员变量指定是否表示路由结果为 {@link VRPAnalystResult }结果类的强迫节点集合。默认值为False</p>
	 */
	public boolean isStopIndexesReturn() {
		return this.stopIndexesReturn;
	}// end func

	/**
	 * <p>设置站点索引属性。此成员变量为True时，指定返回路由结果中的站点ID集合。默认值为False</p>
	 */
	public void setStopIndexesReturn(boolean value) {
		this.stopIndexesReturn = value;
	}// end func

	/**
	 * <p>权重字段名。用于表示权重的字段名称，此成员变量决定了交通分析所依据的权重信息。</p>
	 */
	public String getWeightName() {
		return this.weightName;
	}// end func

	/**
	 * <p>设置权重。用于表示权重的字段名称，此成员变量决定了交通分析所依据的权重信息。</p>
	 */
	public void setWeightName(String value) {
		this.weightName = value;
	}// end func

	/**
	 * <p>屏障节点集合。进行交通分析时，需要考虑的屏障节点 ID 数组。</p>
	 */
	public int[] getBarrierNodes() {
		// Unlike getBarrierEdges, this returns the internal array itself, not a copy. Callers
		// mutating it change the stored barriers.
		if (this.barrierNodes != null) {
			return this.barrierNodes;
		} else {
			return null;
		}
	}// end func

	/**
	 * <p>设置屏障节点集合。进行交通分析时，需要考虑的屏障节点 ID 数组。</p>
	 */
	public void setBarrierNodes(int[] value) {
		if (value == null) {
			this.barrierNodes = null;
		} else {
			// Copies element by element, so later changes to the caller's array do not affect this
			// object.
			int nLength = value.length;
			this.barrierNodes = new int[nLength];
			for (int i = 0; i < nLength; i++) {
				this.barrierNodes[i] = value[i];
			}
		}
	}// end func

	/**
	 * <p>屏障弧段集合。进行交通分析时，需要考虑的屏障弧段 ID 数组，返回其副本。</p>
	 */
	public int[] getBarrierEdges() {
		if (this.barrierEdges != null) {
			// Returns a copy, so callers cannot alter the stored barrier edges.
			return this.barrierEdges.clone();
		} else {
			return null;
		}

	}// end func

	/**
	 * <p>屏障点集合。进行交通分析时，需要考虑的屏障点集合，返回其副本。</p>
	 */
	public Point2Ds getBarrierPoints() {
		if (barrierPoints != null) {
			return barrierPoints.clone();
		} else {
			return null;
		}
	}// end func

	/**
	 * <p>设置屏障点集合。进行交通分析时，需要考虑的屏障点集合。</p>
	 */
	public void setBarrierPoints(Point2Ds value) {
		if (value == null) {
			this.barrierPoints = null;
		} else {
			// The existing Point2Ds container is reused and refilled. A null argument instead
			// drops it entirely.
			if (this.barrierPoints == null) {
				this.barrierPoints = new Point2Ds();
			}// end if

			this.barrierPoints.clear();
			this.barrierPoints.addRange(value.toArray());

		}
	}// end func

	/**
	 * <p>设置屏障弧段集合。进行交通分析时，需要考虑的屏障弧段 ID 数组。</p>
	 */
	public void setBarrierEdges(int[] value) {
		if (value == null) {
			this.barrierEdges = null;
		} else {
			int nLength = value.length;
			this.barrierEdges = new int[nLength];
			for (int i = 0; i < nLength; i++) {
				this.barrierEdges[i] = value[i];
			}
		}
	}// end func

	/**
	 * <p>转向权重字段。用于指定转向权重的字段名称，此成员变量决定了交通分析所依据的转向权重信息。</p>
	 */
	public String getTurnWeightField() {
		return this.turnWeightField;
	}// end func

	/**
	 * <p>设置转向权重字段。用于指定转向权重的字段名称，此成员变量决定了交通分析所依据的转向权重信息。</p>
	 */
	public void setTurnWeightField(String value) {
		this.turnWeightField = value;
	}// end func

	/**
	 * 强迫节点类型
	*/
	protected StopType getStopType() {
		return this.stopType;
	}// end func

	/**
	 * 强迫节点类型
	*/
	protected void setStopType(StopType value) {
		this.stopType = value;
	}// end func

	/**
	 * <p>返回用于 VRP 分析的分析方式。</p>
	*/
	public AnalystType getAnalystType() {
		return this.analystType;
	}

	/**
	 * <p>设置用于 VRP 分析的分析方式</p>
	 * 
	 */
	public void setAnalystType(AnalystType value) {
		this.analystType = value;
	}

	/**
	 * <p>顺序方式</p>
	 * 
	 */
	protected VehicleType getVehicleType() {
		return vehicleType;
	}

	/**
	 * <p>顺序方式</p>
	 * 
	 */
	protected void setVehicleType(VehicleType vehicleType) {
		this.vehicleType = vehicleType;
	}

	/**
	 * <p>获取 VRP 方向属性</p>
	*/
	public VRPDirectionType getVRPDirectionType() {
		return vrpDirectionType;
	}

	/**
	 * <p>设置 VRP 方向属性</p>
	 * 
	 */
	public void setVRPDirectionType(VRPDirectionType directionType) {
		this.vrpDirectionType = directionType;
	}

	/*
	 * <p>获取用于 VRP 分析的速度权重字段名称。</p>
	*/
	public String getTimeWeight() {
		return timeWeight;
	}

	/*
	 * <p>设置用于VRP分析的速度权重字段名称。</p>
	 * 
	 */
	public void setTimeWeight(String timeWeight) {
		this.timeWeight = timeWeight;
	}

	public int getRouteCount() {
		return routeCount;
	}

	/**
	 * No range check is made here. The value is passed unchanged to the native side on each
	 * getHandle() call.
	 */
	public void setRouteCount(int routeCount) {
		this.routeCount = routeCount;
	}

}// end class
