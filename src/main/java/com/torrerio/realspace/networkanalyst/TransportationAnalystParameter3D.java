package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.Point3Ds;

public class TransportationAnalystParameter3D extends InternalHandleDisposable {

	private int[] m_nodes = null;
	private Point3Ds m_points = null;
	private String m_weightName = "";
	
	private int[] m_barrierNodes = null;
	private int[] m_barrierEdges = null;
	private Point3Ds m_barrierPoints = null;

	private String m_turnWeightField = "";
	private boolean m_isRoutesReturn = false;
	private boolean m_isNodesReturn = false;
	private boolean m_isEdgesReturn = false;
	private boolean m_isPathGuidesReturn = false;
	private boolean m_isStopsReturn = false;

	/**
	 * Starts from a fresh native object and resets it; all Java fields keep their defaults until
	 * set.
	 */
	public TransportationAnalystParameter3D() {
		long handle = TransportationAnalystParameter3DNative.jni_New();
		setHandle(handle, true);
		reset();
	}

	void reset() {
		long handle = super.getHandle();

		if (handle != 0) {
			TransportationAnalystParameter3DNative.jni_Reset(handle);
		}
	}

	/**
	 * Copy constructor: builds its own native object and copies field by field through the getters
	 * and setters, so arrays and point sets are duplicated, not shared. A null source throws
	 * NullPointerException.
	 */
	public TransportationAnalystParameter3D(TransportationAnalystParameter3D transportationAnalystParameter) {
		if (transportationAnalystParameter == null) {
			String message = InternalResource.loadString("transportationAnalystParameter", 
					"Global_ArgumentNull", "networkanalyst3d_resources");
			throw new NullPointerException(message);
		}
		long handle = TransportationAnalystParameter3DNative.jni_New();
		setHandle(handle, true);
		reset();
		copyFrom(transportationAnalystParameter);
	}

	/**
	 * Nodes are copied before points, so when the source holds non-empty points the copied nodes
	 * are cleared again by setPoints; a null source is ignored.
	 */
	void copyFrom(TransportationAnalystParameter3D value) {
		if (value != null) {
			setNodes(value.getNodes());
			setPoints(value.getPoints());
			setWeightName(value.getWeightName());
			setBarrierNodes(value.getBarrierNodes());
			setBarrierEdges(value.getBarrierEdges());
			setBarrierPoints(value.getBarrierPoints());
			setTurnWeightField(value.getTurnWeightField());
			setNodesReturn(value.isNodesReturn());
			setEdgesReturn(value.isEdgesReturn());
			setPathGuidesReturn(value.isPathGuidesReturn());
			setRoutesReturn(value.isRoutesReturn());
			setStopIndexesReturn(value.isStopIndexesReturn());
		}
	}

	/**
	 * Every handle request copies all Java-side fields into the native object first, so setters
	 * only touch Java fields and take effect the next time the handle is read. The flags and names
	 * are written every time.
	 */
	@Override
	protected long getHandle() {
		long handle = super.getHandle();
		if (handle != 0) {
			TransportationAnalystParameter3DNative.jni_SetIsRoutesReturn(handle, m_isRoutesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsNodesReturn(handle, m_isNodesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsEdgesReturn(handle, m_isEdgesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsPathGuidesReturn(handle, m_isPathGuidesReturn);
			TransportationAnalystParameter3DNative.jni_SetIsStopsReturn(handle, m_isStopsReturn);

			// Pushed only when non-empty, so an empty or null node array leaves whatever node list
			// the native object already holds rather than clearing it.
			if (m_nodes != null&&m_nodes.length!=0) {
					TransportationAnalystParameter3DNative.jni_SetNodes(handle,m_nodes);
			}
			
			// Points are flattened into three parallel coordinate arrays of equal length, index i
			// holding point i; like nodes, an empty or null set is never pushed.
			if (m_points != null&&m_points.getCount()!=0) {
				int count = m_points.getCount();
				double[] xs = new double[count];
				double[] ys = new double[count];
				double[] zs = new double[count];
				for (int i = 0; i < count; i++) {
					xs[i] = m_points.getItem(i).getX();
					ys[i] = m_points.getItem(i).getY();
					zs[i] = m_points.getItem(i).getZ();
				}		
				TransportationAnalystParameter3DNative.jni_SetPoints(handle, xs,ys,zs);	
			}
			
			TransportationAnalystParameter3DNative.jni_SetWeightName(handle, m_weightName);

			// Unlike nodes and points, barrier nodes and edges are always pushed, with null sent
			// as an empty array, so clearing them on the Java side also clears them natively.
			if (m_barrierNodes != null) {
				TransportationAnalystParameter3DNative.jni_SetBarrierNodes(handle,  m_barrierNodes);
			} else {
				TransportationAnalystParameter3DNative.jni_SetBarrierNodes(handle, new int[0]);
			}

			if (m_barrierEdges != null) {
				TransportationAnalystParameter3DNative.jni_SetBarrierEdges(handle, m_barrierEdges);
			} else {
				TransportationAnalystParameter3DNative.jni_SetBarrierEdges(handle, new int[0]);
			}

			// Barrier points follow the same rule: an empty or null set is sent as empty arrays,
			// so earlier native barrier points are cleared.
			if (m_barrierPoints != null&&m_barrierPoints.getCount()!=0) {
				int count = m_barrierPoints.getCount();
				double[] xs = new double[count];
				double[] ys = new double[count];
				double[] zs = new double[count];
				for (int i = 0; i < count; i++) {
					xs[i] = m_barrierPoints.getItem(i).getX();
					ys[i] = m_barrierPoints.getItem(i).getY();
					zs[i] = m_barrierPoints.getItem(i).getZ();
				}		
				TransportationAnalystParameter3DNative.jni_SetBarrierPoints(handle, xs,ys,zs);	
			} else {
				TransportationAnalystParameter3DNative.jni_SetBarrierPoints(handle, new double[0], new double[0], new double[0]);
			}

			TransportationAnalystParameter3DNative.jni_SetTurnWeightField(handle, m_turnWeightField);
		}
		return handle;
	}

	@Override
	public void dispose() {
		// Reads the raw handle through super so disposal does not first push all fields into an
		// object about to be deleted.
		if (super.getHandle() != 0) {
			TransportationAnalystParameter3DNative.jni_Delete(super.getHandle());
			super.setHandle(0);
		}
	}
	
	/**
	 * <p>
	 * 获取是否返回路径几何信息。
	 * </p>
	 * @return boolean 是否返回路径几何信息， 默认不返回。
	 */
	public boolean isRoutesReturn() {
		return m_isRoutesReturn;
	}

	/**
	 * <p>
	 * 设置是否返回路径几何信息。
	 * </p>
	 * @param value 若返回，为 true，否则为 false。默认不返回。
	 */
	public void setRoutesReturn(boolean value) {
		m_isRoutesReturn = value;
	}
	
	/**
	 * <p>
	 * 获取是否返回经过的结点信息。
	 * </p>
	 * @return boolean 是否返回经过的结点信息， 默认不返回。
	 */
	public boolean isNodesReturn() {
		return m_isNodesReturn;
	}

	/**
	 * <p>
	 * 设置是否返回经过的结点信息。
	 * </p>
	 * @param value  若返回，为 true，否则为 false。
	 */
	public void setNodesReturn(boolean value) {
		m_isNodesReturn = value;
	}
	
	/**
	 * <p>
	 * 获取是否返回经过的弧段信息。
	 * </p>
	 * @return boolean 是否返回经过的弧段信息， 默认不返回。
	 */
	public boolean isEdgesReturn() {
		return m_isEdgesReturn;
	}

	/**
	 * <p>
	 * 设置是否返回经过的弧段信息。
	 * </p>
	 * @param value 是否返回经过的弧段信息，默认为 false。
	 */
	public void setEdgesReturn(boolean value) {
		m_isEdgesReturn = value;
	}
	
	/**
	 * <p>
	 *是否返回路径引导信息，默认不返回。
	 * </p>
	 * @return boolean
	 */
	private boolean isPathGuidesReturn() {
		return m_isPathGuidesReturn;
	}

	/**
	 * <p>
	 * 设置是否返回路径引导信息。
	 * </p>
	 * @param value boolean
	 */
	private void setPathGuidesReturn(boolean value) {
		m_isPathGuidesReturn = value;
	}
	
	/**
	 * <p>
	 * 获取是否返回停靠点索引信息。
	 * </p>
	 * @return boolean
	 */
	public boolean isStopIndexesReturn() {
		return m_isStopsReturn;
	}

	/**
	 * <p>
	 * 设置是否返回停靠点索引信息。
	 * </p>
	 * @param value boolean
	 */
	public void setStopIndexesReturn(boolean value) {
		m_isStopsReturn = value;
	}
	
	/**
	 * <p>
	 * 获取网络分析中被指定为站点的网络拓扑点 ID 的数组。
	 * </p>
	 * @return int[] 表示网络拓扑点 ID 的数组。
	 */
	public int[] getNodes() {
		if (m_nodes != null) {
			return m_nodes.clone();
		}
		return null;
	}

	/**
	 * <p>
	 * 设置网络分析中作为站点的网络拓扑点 ID 数组。
	 * </p>
	 * @param value int[] 表示网络拓扑点 ID 的数组。
	 */
	public void setNodes(int[] value) {
		if (value == null) {
			m_nodes = null;
		} else {
			int count = value.length;
			m_nodes = new int[count];
			for (int i = 0; i < count; i++) {
				m_nodes[i] = value[i];
			}
			// Nodes and points are alternative ways to give the stops: a non-empty node array
			// discards any points, while an empty array keeps them.
			if (count > 0) {
				m_points = null;
			}
		}
	}
	
	/**
	 * <p>
	 * 获取网络分析站点点对象的数组。
	 * </p>
	 * @return Point3Ds 用站点作为参数进行网络分析时的站点点对象的集合。
	 */
	public Point3Ds getPoints() {
		if (m_points != null) {
			return m_points.clone();
		}
		return null;
	}

	/**
	 * <p>
	 * 设置网络分析站点点对象的数组。
	 * </p>
	 * @param value Point3Ds 用站点作为参数进行网络分析时的站点点对象的集合。
	 */
	public void setPoints(Point3Ds value) {
		if (value == null) {
			m_points = null;
		} else {
			if (m_points == null) {
				m_points = new Point3Ds();
			}
			// The internal set is reused and refilled from the caller's points, so later changes
			// to the argument do not reach this object.
			m_points.clear();
			m_points.addRange(value.toArray());
			// Mirror of setNodes: non-empty points discard the node array, while an empty set
			// keeps it.
			if (value.getCount() > 0) {
				m_nodes = null;
			}
		}
	}
	
	/**
	 * <p>
	 * 获取网络分析所使用的耗费字段名称。
	 * </p>
	 * @return String 耗费字段名称。
	 */
	public String getWeightName() {
		return m_weightName;
	}

	/**
	 * <p>
	 * 设置网络分析所使用的耗费字段名称。
	 * </p>
	 * @param value  String 耗费字段名称。
	 */
	public void setWeightName(String value) {
		m_weightName = value;
	}
	
	/**
	 * <p>
	 * 获取网络分析中不经过的站点 ID 的数组。
	 * </p>
	 * @return int[] 用站点 ID 表示的数组。
	 */
	public int[] getBarrierNodes() {
		if (m_barrierNodes != null) {
			return m_barrierNodes.clone();
		}
		return null;
	}

	/**
	 * <p>
	 * 设置网络分析中不经过站点 ID 的数组。
	 * </p>
	 * @param value int[] 用站点 ID 表示的数组。
	 */
	public void setBarrierNodes(int[] value) {
		if (value == null) {
			m_barrierNodes = null;
		} else {
			int count = value.length;
			m_barrierNodes = new int[count];
			for (int i = 0; i < count; i++) {
				m_barrierNodes[i] = value[i];
			}
		}
	}
	
	/**
	 * <p>
	 * 获取网络分析中不经过的弧段 ID 的数组。
	 * </p>
	 * @return  int[] 用弧段 ID 表示的数组。
	 */
	public int[] getBarrierEdges() {
		if (m_barrierEdges != null) {
			return m_barrierEdges.clone();
		}
		return null;
	}
	
	/**
	 * <p>
	 * 获取不经过的参数点对象的数组。
	 * </p>
	 * @return  Point3Ds 参数点对象的集合。
	 */
	public Point3Ds getBarrierPoints() {
		if (m_barrierPoints != null) {
			return m_barrierPoints.clone();
		}
		return null;
	}

	/**
	 * <p>
	 * 设置网络分析中不经过的参数点对象的数组。
	 * </p>
	 * @param value Point3Ds 参数点对象的集合。
	 */
	public void setBarrierPoints(Point3Ds value) {
		if (value == null) {
			m_barrierPoints = null;
		} else {
			if (m_barrierPoints == null) {
				m_barrierPoints = new Point3Ds();
			}

			m_barrierPoints.clear();
			m_barrierPoints.addRange(value.toArray());
		}
	}
	
	/**
	 * <p>
	 * 设置网络分析中不经过的弧段 ID 的数组。
	 * </p>
	 * @param value int[] 用弧段 ID 表示的数组。
	 */
	public void setBarrierEdges(int[] value) {
		if (value == null) {
			m_barrierEdges = null;
		} else {
			int count = value.length;
			m_barrierEdges = new int[count];
			for (int i = 0; i < count; i++) {
				m_barrierEdges[i] = value[i];
			}
		}
	}
	
	/**
	 * <p>
	 * 获取转向权值字段名称。
	 * </p>
	 * @return String 转向权值字段名称。
	 */
	protected String getTurnWeightField() {
		return m_turnWeightField;
	}

	/**
	 * <p>
	 * 设置转向权值字段名称。
	 * </p>
	 * @param value String 转向权值字段名称。
	 */
	protected void setTurnWeightField(String value) {
		m_turnWeightField = value;
	}
}
