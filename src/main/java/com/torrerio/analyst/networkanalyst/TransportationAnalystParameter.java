/*
 * Holds the request settings for one transport-network analysis in Java fields and copies them
 * into a native parameter object whenever its handle is read. Setters only change Java state. The
 * overridden getHandle pushes every field to the native side, so the native object matches the
 * fields at the moment an analysis call takes the handle. The node-ID list and the point list
 * replace each other: a non-empty value for one clears the other. Array and point setters store
 * copies, except setUCross, which keeps the caller's array.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2Ds;

/**
 * <p>
 * 交通网络分析的服务请求参数类。
 * </p>
 * 
 * <p>
 * 交通网络的服务请求参数类包括分析结果的要求和请求分析结果时的站点信息。
 * </p>
 */
public class TransportationAnalystParameter extends InternalHandleDisposable {
	/**
	 * Creates the native object first, then resets it, so the fields' Java defaults and the native
	 * state start from the same point.
	 */
	public TransportationAnalystParameter() {
		setHandle(TransportationAnalystParameterNative.jni_New(), true);
		reset();
	}

	/**
	 * Uses super.getHandle so the reset does not first push every field through the overridden
	 * getHandle. A zero handle is skipped.
	 */
	void reset() {
		long handle = super.getHandle();
		if (handle != 0) {
			TransportationAnalystParameterNative.jni_Reset(handle);
		}
	}

	/**
	 * Builds a fresh native object and fills it through the public getters and setters, so the
	 * copy gets its own native handle and its own arrays.
	 */
	public TransportationAnalystParameter(TransportationAnalystParameter copyFromParameter) {
		setHandle(TransportationAnalystParameterNative.jni_New(), true);
		reset();
		copyFrom(copyFromParameter);
	}

	/**
	 * A null source leaves the object in its reset state. The service type and buffer radius are
	 * not among the copied values, so they keep their defaults. uCross is passed by reference, so
	 * both objects share that array. Order matters: points are set after nodes, and a non-empty
	 * point list clears the copied nodes.
	 */
	void copyFrom(TransportationAnalystParameter copyFromParameter) {
		if (copyFromParameter != null) {
			this.setNodes(copyFromParameter.getNodes());
			this.setPoints(copyFromParameter.getPoints());
			this.setWeightName(copyFromParameter.getWeightName());
			this.setBarrierNodes(copyFromParameter.getBarrierNodes());
			this.setBarrierEdges(copyFromParameter.getBarrierEdges());
			this.setBarrierPoints(copyFromParameter.getBarrierPoints());
			this.setTurnWeightField(copyFromParameter.getTurnWeightField());
			this.setNodesReturn(copyFromParameter.isNodesReturn());
			this.setEdgesReturn(copyFromParameter.isEdgesReturn());
			this.setPathGuidesReturn(copyFromParameter.isPathGuidesReturn());
			this.setRoutesReturn(copyFromParameter.isRoutesReturn());
			this.setStopIndexesReturn(copyFromParameter.isStopIndexesReturn());
			this.setUCross(copyFromParameter.getUCross());
			this.setAlternative(copyFromParameter.isAlternative());
		}
	}

	/*
	 * 根据TransportationAnalystParameter对象得到jni时的句柄
	 */
	@Override
	protected long getHandle() {
		// Syncs the Java fields into the native object on every call, so the handle always
		// reflects the latest setter calls. With a zero handle it returns 0 and writes nothing.
		long handle = super.getHandle();

		if (handle != 0) {
			TransportationAnalystParameterNative.jni_SetIsRoutesReturn(handle, routesReturn);
			TransportationAnalystParameterNative.jni_SetIsNodesReturn(handle, nodesReturn);
			TransportationAnalystParameterNative.jni_SetIsEdgesReturn(handle, edgesReturn);
			TransportationAnalystParameterNative.jni_SetIsPathGuidesReturn(handle, pathGuidesReturn);
			TransportationAnalystParameterNative.jni_SetIsStopsReturn(handle, stopIndexesReturn);
			// Nodes, points and uCross are written only when non-empty. A null or empty value
			// leaves the native field as it was.
			if (nodes != null && nodes.length != 0) {
				TransportationAnalystParameterNative.jni_SetNodes(handle, nodes);
			}
			// Native code takes coordinates as parallel arrays. For points (1,2) and (3,4) the
			// loop builds x = {1,3} and y = {2,4}.
			if (points != null && points.getCount() != 0) {
				double[] x = new double[points.getCount()];
				double[] y = new double[points.getCount()];
				for (int i = 0; i < points.getCount(); i++) {
					x[i] = points.getItem(i).getX();
					y[i] = points.getItem(i).getY();
				}
				TransportationAnalystParameterNative.jni_SetPoints(handle, x, y);
			}
			TransportationAnalystParameterNative.jni_SetWeightName(handle, weightName);

			// Barrier nodes, edges and points are always written, using empty arrays for null, so
			// the native barriers always match the Java fields.
			if (barrierNodes != null) {
				TransportationAnalystParameterNative.jni_SetBarrierNodes(handle, barrierNodes);
			} else {
				TransportationAnalystParameterNative.jni_SetBarrierNodes(handle, new int[] {});
			}
			if (barrierEdges != null) {
				TransportationAnalystParameterNative.jni_SetBarrierEdges(handle, barrierEdges);
			} else {
				TransportationAnalystParameterNative.jni_SetBarrierEdges(handle, new int[] {});
			}
			if (barrierPoints != null && barrierPoints.getCount() != 0) {
				double[] x = new double[barrierPoints.getCount()];
				double[] y = new double[barrierPoints.getCount()];
				for (int i = 0; i < barrierPoints.getCount(); i++) {
					x[i] = barrierPoints.getItem(i).getX();
					y[i] = barrierPoints.getItem(i).getY();
				}
				TransportationAnalystParameterNative.jni_SetBarrierPoints(handle, x, y);
			} else {
				TransportationAnalystParameterNative.jni_SetBarrierPoints(handle, new double[] {}, new double[] {});
			}
			TransportationAnalystParameterNative.jni_SetTurnWeightField(handle, turnWeightField);
			if (uCross != null && uCross.length != 0) {
				TransportationAnalystParameterNative.jni_SetUCross(handle, uCross);
			}
			// Sends the enum's int value, since the native setter takes an int.
			TransportationAnalystParameterNative.jni_SetServiceType(handle, serviceType.value());
			TransportationAnalystParameterNative.jni_SetIsAlternative(handle,alternative);
			TransportationAnalystParameterNative.jni_SetServiceBufferRadius(handle, serviceBufferRadius );
		}
		return handle;
	}

	/**
	 * 获取服务区缓冲半径
	 * @return 服务区缓冲半径
	 */
	public double getServiceBufferRadius() {
		return serviceBufferRadius;
	}

	/**
	 * 设置服务区缓冲半径
	 * @param serviceBufferRadius 服务区缓冲半径
	 */
	public void setServiceBufferRadius(double serviceBufferRadius) {
		this.serviceBufferRadius = serviceBufferRadius;
	}
	/*
	 * 释放指向c++实体对象的内存
	 */
	@Override
	public void dispose() {
		// Reads the raw handle through super.getHandle, so that deleting the object does not first
		// push all the fields to native code. Setting the handle to 0 afterwards makes a second
		// dispose do nothing.
		if (super.getHandle() != 0) {
			TransportationAnalystParameterNative.jni_Delete(super.getHandle());
			setHandle(0);
		}
	}

	/**
	 * <p>
	 * 获取是否需要空间路由的返回结果。
	 * </p>
	 * 
	 * @return 是否需要空间路由的返回结果。
	 */
	public boolean isRoutesReturn() {
		return routesReturn;
	}

	/**
	 * <p>
	 * 设置是否需要空间路由的返回结果。
	 * </p>
	 * 
	 * @param value boolean 是否需要空间路由的返回结果。
	 */
	public void setRoutesReturn(boolean value) {
		routesReturn = value;
	}

	/**
	 * <p>
	 * 获取是否需要路由包含的节点信息的返回结果。
	 * </p>
	 * 
	 * @return 是否需要路由包含的节点信息的返回结果。
	 */
	public boolean isNodesReturn() {
		return nodesReturn;
	}

	/**
	 * <p>
	 * 设置是否需要路由包含的节点信息的返回结果。
	 * </p>
	 * 
	 * @param value boolean 是否需要路由包含的节点信息的返回结果。
	 */
	public void setNodesReturn(boolean value) {
		nodesReturn = value;
	}

	/**
	 * <p>
	 * 获取是否需要路由包含的边信息的返回结果。
	 * </p>
	 * 
	 * @return 是否需要路由包含的边信息的返回结果。
	 */
	public boolean isEdgesReturn() {
		return edgesReturn;
	}

	/**
	 * <p>
	 * 设置是否需要路由包含的边信息的返回结果。
	 * </p>
	 * 
	 * @param value 是否需要路由包含的边信息的返回结果。
	 */
	public void setEdgesReturn(boolean value) {
		edgesReturn = value;
	}

	/**
	 * <p>
	 * 获取是否需要路由行车方案的返回结果。
	 * </p>
	 * 
	 * @return boolean 是否需要路由行车方案的返回结果。
	 */
	public boolean isPathGuidesReturn() {
		return pathGuidesReturn;
	}

	/**
	 * <p>
	 * 设置是否需要路由行车方案的返回结果。
	 * </p>
	 * 
	 * @param value boolean 是否需要路由行车方案的返回结果。
	 */
	public void setPathGuidesReturn(boolean value) {
		pathGuidesReturn = value;
	}

	/**
	 * 获取是否需要站点标志的返回结果。
	 * @return 是否需要站点标志的返回结果。
	 */
	public boolean isStopIndexesReturn() {
		return stopIndexesReturn;
	}

	/**
	 * 设置是否需要站点标志的返回结果。
	 * @param stopIndexesReturn 是否需要站点标志的返回结果。
	 */
	public void setStopIndexesReturn(boolean stopIndexesReturn) {
		this.stopIndexesReturn = stopIndexesReturn;
	}

	/**
	 * 获取用于分析的所有节点 ID 数组。
	 * @return 用于分析的所有节点 ID 数组。
	 */
	public int[] getNodes() {
		// Returns a copy, so a caller can't change the stored IDs. When the field is null it
		// returns an empty array rather than null.
		if (nodes != null) {
			return nodes.clone();
		}
		return new int[] {};
	}

	/**
	 * 设置用于分析的所有节点 ID 数组。
	 * @param nodes 用于分析的所有节点 ID 数组。
	 */
	public void setNodes(int[] nodes) {

		// Stores a copy. A non-empty array clears the point list, because the analysis uses either
		// node IDs or points. An empty array keeps any existing points.
		if (nodes == null) {
			this.nodes = null;
		} else {
			int length = nodes.length;
			this.nodes = new int[length];
			for (int i = 0; i < length; i++) {
				this.nodes[i] = nodes[i];
			}
			if (length > 0) {
				points = null;
			}
		}
	}

	/**
	 * 获取参与分析的所有点。
	 * 
	 * @return 参与分析的所有点。
	 */
	public Point2Ds getPoints() {
		if (points != null) {
			// Returns a clone, or null when no points are set. This differs from getNodes, which
			// returns an empty array.
			return points.clone();
		}
		return null;
	}

	/**
	 * 设置参与分析的所有点。
	 * 
	 * @param points 参与分析的所有点。
	 */
	public void setPoints(Point2Ds points) {
		// Reuses the existing Point2Ds, clears it and refills it from the argument's elements.
		// Example: if nodes are {5,6} and an empty Point2Ds is passed, the nodes stay, because
		// only a count above 0 clears them.
		if (points == null) {
			this.points = null;
		} else {

			if (this.points == null) {
				this.points = new Point2Ds();
			}
			this.points.clear();
			this.points.addRange(points.toArray());
			if (points.getCount() > 0) {
				nodes = null;
			}
		}
	}

	/**
	 * 获取分析所用的权值字段名。
	 * @return 分析所用的权值字段名。
	 */
	public String getWeightName() {
		return weightName;
	}

	/**
	 * 设置分析所用的权值字段名。
	 * @param weightName 分析所用的权值字段名。
	 */
	public void setWeightName(String weightName) {
		this.weightName = weightName;
	}

	/**
	 * 获取阻断结点 ID。
	 * @return 阻断结点 ID。
	 */
	public int[] getBarrierNodes() {
		if (barrierNodes != null) {
			// Returns the stored array itself, unlike the edge and point getters, which return
			// clones.
			return barrierNodes;
		}
		return null;
	}

	/**
	 * 设置阻断结点 ID。
	 * @param barrierNodes 阻断结点 ID
	 */
	public void setBarrierNodes(int[] barrierNodes) {
		// Copies element by element, so later changes to the caller's array do not reach this
		// object.
		if (barrierNodes == null) {
			this.barrierNodes = null;
		} else {
			int length = barrierNodes.length;
			this.barrierNodes = new int[length];
			for (int i = 0; i < length; i++) {
				this.barrierNodes[i] = barrierNodes[i];
			}
		}
	}

	/**
	 * 获取阻断弧段 ID。
	 * @return 阻断弧段 ID。
	 */
	public int[] getBarrierEdges() {
		if (barrierEdges != null) {
			return barrierEdges.clone();
		}
		return null;
	}

	/**
	 * 获取阻断的点集合。
	 * @return 阻断的点集合。
	 */
	public Point2Ds getBarrierPoints() {
		if (barrierPoints != null) {
			return barrierPoints.clone();
		}
		return null;
	}

	/**
	 * 设置阻断的点集合。
	 * @param barrierPoints 阻断的点集合。
	 */
	public void setBarrierPoints(Point2Ds barrierPoints) {
		if (barrierPoints == null) {
			this.barrierPoints = null;
		} else {
			// Same reuse-and-refill pattern as setPoints, but it does not touch nodes or points.
			if (this.barrierPoints == null) {
				this.barrierPoints = new Point2Ds();
			}
			this.barrierPoints.clear();
			this.barrierPoints.addRange(barrierPoints.toArray());
		}
	}

	/**
	 * 设置阻断弧段 ID。
	 * 
	 * @param barrierEdges 阻断弧段 ID。
	 */
	public void setBarrierEdges(int[] barrierEdges) {
		if (barrierEdges == null) {
			this.barrierEdges = null;
		} else {
			int length = barrierEdges.length;
			this.barrierEdges = new int[length];
			for (int i = 0; i < length; i++) {
				this.barrierEdges[i] = barrierEdges[i];
			}
		}
	}

	/**
	 * 获取所用的转向权值字段名。
	 * 
	 * @return 所用的转向权值字段名。
	 */
	public String getTurnWeightField() {
		return turnWeightField;
	}

	/**
	 * 设置所用的转向权值字段名。
	 * 
	 * @param turnWeightField 所用的转向权值字段名。
	 */
	public void setTurnWeightField(String turnWeightField) {
		this.turnWeightField = turnWeightField;
	}

	/**
	 * 获取禁行弧段信息
	 * 
	 * @return 禁行弧段信息
	 */
	public int[][] getUCross() {
		return uCross;
	}

	/**
	 * 设置禁行弧段信息
	 * 
	 * @param uCross 禁行弧段信息
	 */
	public void setUCross(int[][] uCross) {
		// Keeps the caller's reference, so changes to that array after this call show up at the
		// next getHandle sync.
		this.uCross = uCross;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public void setServiceType(ServiceType serviceType) {
		this.serviceType = serviceType;
	}
	/**
	 * Private, so the alternative flag is set only through copyFrom. It reaches native code in
	 * getHandle.
	 */
	private boolean isAlternative() {
		return alternative;
	}
	private void setAlternative(boolean alternative) {
		this.alternative = alternative;
	}

	/**
	 * A null or empty value means nothing is sent to native code for that field during a sync.
	 */
	private int[] nodes = null;
	private Point2Ds points = null;
	private String weightName = "";
	private int[] barrierNodes = null;
	private int[] barrierEdges = null;
	private Point2Ds barrierPoints = null;
	private String turnWeightField = "";

	/**
	 * Each result flag defaults to false and is pushed to native code on every getHandle call.
	 */
	private boolean routesReturn = false;
	private boolean nodesReturn = false;
	private boolean edgesReturn = false;
	private boolean pathGuidesReturn = false;
	private boolean stopIndexesReturn = false;
	private int[][] uCross = null;
	private boolean alternative = false;
	/**
	 * Default buffer radius, sent to native code on every getHandle call.
	 */
	private double serviceBufferRadius = 100;
	private ServiceType serviceType = ServiceType.SIMPLEAREA;
}
