/*
 * Holds the settings for a network analysis in Java fields and mirrors them into a native
 * parameter object whose handle is created on construction. Setters and getters touch only the
 * Java fields, copying arrays and the point list in and out. The overridden getHandle pushes every
 * field to the native object each time the handle is read, so native code sees the latest values
 * without separate sync calls. reset and dispose read the base-class handle directly, so they act
 * on the native object without triggering that push.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2Ds;

/**
 * 交通网络分析参数类。<br>
 * 该类的各个属性用于设置交通网络分析的各项参数。完成交通网络分析各项参数的设置之后，才可以利用该参数对象进行服务区分析、最佳路径分析和最近设施分析。
 */
public class TransportationAnalystParameter extends InternalHandleDisposable{
	/**
	 * Nodes and points are alternatives: each setter drops the other set when given a non-empty
	 * value, so at most one of the two is ever non-empty.
	 */
	private int[] m_nodes =null;
	private Point2Ds m_points =null;
	private String m_weightName = "";
	private int[] m_barrierNodes = null;
	private int[] m_barrierEdges = null;
	private String m_turnWeightField = "";
	private boolean m_isRoutesReturn = false;
	private boolean m_isNodesReturn = false;
	private boolean m_isEdgesReturn = false;
	private boolean m_isPathGuidesReturn = false;
	private boolean m_isStopsReturn = false;
	
	/**
	 * Creates the native object and then resets it; reset reads the base handle, so the default
	 * fields are not pushed at this point.
	 */
	public TransportationAnalystParameter() {
		setHandle(TransportationAnalystParameterNative.jni_New(), true);
		reset();
	}

	void reset() {
		long handle = super.getHandle();
		if (handle != 0) {
			TransportationAnalystParameterNative.jni_Reset(handle);
		}
	}

	/**
	 * @param parameter
	 *            交通网络分析的参数对象，用于创建新的TransportationAnalystParameter实例。
	 */
	public TransportationAnalystParameter(TransportationAnalystParameter parameter) {
		setHandle(TransportationAnalystParameterNative.jni_New(), true);
		reset();
		copyFrom(parameter);
	}

	/**
	 * Copies through the source's getters, so arrays and points arrive as clones and share no
	 * mutable state with the source. Because the source never holds both nodes and points
	 * non-empty, the setter order is harmless: nodes {4,7} with no points ends as nodes {4,7} and
	 * points null.
	 */
	void copyFrom(TransportationAnalystParameter parameter) {
		if (parameter != null) {
			setNodes(parameter.getNodes());
			setPoints(parameter.getPoints());
			setWeightName(parameter.getWeightName());
			setBarrierNodes(parameter.getBarrierNodes());
			setBarrierEdges(parameter.getBarrierEdges());
			setTurnWeightField(parameter.getTurnWeightField());
			setNodesReturn(parameter.isNodesReturn());
			setEdgesReturn(parameter.isEdgesReturn());
			setPathGuidesReturn(parameter.isPathGuidesReturn());
			setRoutesReturn(parameter.isRoutesReturn());
			setStopIndexesReturn(parameter.isStopIndexesReturn());
		}
	}

	// 每次取句柄时先把当前的参数同步到底层对象
	@Override
	protected long getHandle() {
		long handle = super.getHandle();
		if (handle != 0) {
			TransportationAnalystParameterNative.jni_SetIsRoutesReturn(handle, m_isRoutesReturn);
			TransportationAnalystParameterNative.jni_SetIsNodesReturn(handle, m_isNodesReturn);
			TransportationAnalystParameterNative.jni_SetIsEdgesReturn(handle, m_isEdgesReturn);
			TransportationAnalystParameterNative.jni_SetIsPathGuidesReturn(handle, m_isPathGuidesReturn);
			TransportationAnalystParameterNative.jni_SetIsStopsReturn(handle, m_isStopsReturn);			
			// Nodes and points are sent only when non-empty, so a null or empty value leaves the
			// native side as it was last set.
			if (m_nodes != null && m_nodes.length != 0) {
				TransportationAnalystParameterNative.jni_SetNodes(handle, m_nodes);
			}
			// Points are split into parallel coordinate arrays: points (1,2) and (3,4) are sent as
			// x = {1,3} and y = {2,4}.
			if (m_points != null && m_points.getCount() != 0) {
				int count = m_points.getCount();
				double[] x = new double[count];
				double[] y = new double[count];
				for (int i = 0; i < count; i++) {
					x[i] = m_points.getItem(i).getX();
					y[i] = m_points.getItem(i).getY();
				}
				TransportationAnalystParameterNative.jni_SetPoints(handle, x, y);
			}
			TransportationAnalystParameterNative.jni_SetWeightName(handle, m_weightName);
			// Barrier lists are always sent, and null is sent as an empty array.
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
			TransportationAnalystParameterNative.jni_SetTurnWeightField(handle, m_turnWeightField);
		}
		return handle;
	}

	/**
	 * Reads the base handle so the native object is freed without first pushing the fields;
	 * zeroing the handle makes a second dispose do nothing.
	 */
	public void dispose() {
		if (super.getHandle() != 0) {
			TransportationAnalystParameterNative.jni_Delete(super.getHandle());
			setHandle(0);
		}
	}

	public boolean isRoutesReturn() {
		return m_isRoutesReturn;
	}

	public void setRoutesReturn(boolean isReturn) {
		m_isRoutesReturn = isReturn;
	}

	public boolean isNodesReturn() {
		return m_isNodesReturn;
	}

	public void setNodesReturn(boolean isReturn) {
		m_isNodesReturn = isReturn;
	}

	public boolean isEdgesReturn() {
		return m_isEdgesReturn;
	}

	public void setEdgesReturn(boolean isReturn) {
		m_isEdgesReturn = isReturn;
	}

	/**
	 * @return 返回是否返回导引路径的标志对象
	 */
	public boolean isPathGuidesReturn() {
		return m_isPathGuidesReturn;
	}

	/**
	 * @param isReturn 返回是否返回导引路径的标志对象
	 */
	public void setPathGuidesReturn(boolean isReturn) {
		m_isPathGuidesReturn = isReturn;
	}
	/**
	 * @return 返回是否返回站点索引
	 */
	public boolean isStopIndexesReturn() {
		return m_isStopsReturn;
	}

	/**
	 * @param isReturn 设置是否返回站点索引
	 */
	public void setStopIndexesReturn(boolean isReturn) {
		m_isStopsReturn = isReturn;
	}
	/**
	 * @return 返回用于交通网络分析的前端集合
	 */
	public int[] getNodes() {
		if (m_nodes != null) {
			return (int[]) m_nodes.clone();
		} else {
			return null;
		}
	}

	/**
	 * @param nodes 设置用于交通网络分析的前端集合数组
	 */
	public void setNodes(int[] nodes) {
		// Copies element by element, so later changes to the caller's array do not reach this
		// object. Only a non-empty array drops the points: setting nodes to an empty array keeps
		// any stored points.
		if (nodes == null) {
			m_nodes = null;
		} else {
			int nodesCount = nodes.length;
			m_nodes = new int[nodesCount];
			for (int i = 0; i < nodesCount; i++) {
				m_nodes[i] = nodes[i];
			}
			if (nodesCount > 0) {
				m_points = null;
			}
		}
	}

	/**
	 * @return 返回构成路径的所有点二维集合。
	 */
	public Point2Ds getPoints() {
		if (m_points != null) {
			return (Point2Ds) m_points.clone();
		}
		return null;
	}

	/**
	 * @param points 用于设置构成路径的所有点。
	 */
	public void setPoints(Point2Ds points) {
		// Refills the stored list from the source's array instead of keeping the caller's list.
		// Only a non-empty list drops the nodes.
		if (points == null) {
			m_points = null;
		} else {
			if (m_points == null) {
				m_points = new Point2Ds();
			}
			m_points.clear();
			m_points.addRange(points.toArray());

			if (points.getCount() > 0) {
				m_nodes = null;
			}
		}
	}
	/**
	 * @return 返回权重字段名称。弧段在网络上的通行阻力的相关信息。
	 */
	public String getWeightName() {
		return m_weightName;
	}

	/**
	 * @param weightName 设置权重字段名称。弧段在网络上的通行阻力的相关信息。<br>
	 * 一般，该值通常设为花费作为权重的值，如cost。
	 */
	public void setWeightName(String weightName) {
		m_weightName = weightName;
	}
	/**
	 * @return 返回交通分析线网中的禁止点数组。
	 */
	public int[] getBarrierNodes() {
		if (m_barrierNodes != null) {
			return (int[]) m_barrierNodes.clone();
		}
		return null;
	}
	/**
	 * @param nodes 用于设置交通分析线网中 的禁止点数组。<br>
	 * 禁止点集合能在分析最小耗费路径、服务区等模块时可设置在分析中需要禁止通过的节点。
	 */
	public void setBarrierNodes(int[] nodes) {
		// Stores a copy. Null is kept as null here and becomes an empty array when the handle is
		// synced.
		if (nodes == null) {
			m_barrierNodes = null;
		} else {
			int barrierNodeCount = nodes.length;
			m_barrierNodes = new int[barrierNodeCount];
			for (int i = 0; i < barrierNodeCount; i++) {
				m_barrierNodes[i] = nodes[i];
			}
		}
	}
	/**
	 * @return 返回禁止边数组
	 */
	public int[] getBarrierEdges() {
		if (m_barrierEdges != null) {
			return (int[]) m_barrierEdges.clone();
		}
		return null;
	}

	/**
	 * @param edges 用于设置禁止边数组
	 */
	public void setBarrierEdges(int[] edges) {
		if (edges == null) {
			m_barrierEdges = null;
		} else {
			int barrierEdgeCount = edges.length;
			m_barrierEdges = new int[barrierEdgeCount];
			for (int i = 0; i < barrierEdgeCount; i++) {
				m_barrierEdges[i] = edges[i];
			}
		}
	}

	/**
	 * 返回交通分析线网中转向表的权重字段名称
	 */
	public String getTurnWeightField() {
		return m_turnWeightField;
	}

	/**
	 * 设置交通分析线网中转向表的权重字段名称。
	 * 
	 * @param turnWeightField
	 */
	public void setTurnWeightField(String turnWeightField) {
		m_turnWeightField = turnWeightField;
	}	
}
