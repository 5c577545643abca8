/*
 * Wraps a native analysis result held by a handle and exposes its route geometries, per-route node
 * and edge IDs, stop indexes, stop weights and route weights. Each getter first throws
 * IllegalStateException once the handle has been zeroed by dispose. It then loads its field from
 * native calls on the first call only, and afterwards returns that same cached array object. Most
 * array results are built in steps: a row count, then per-row lengths, then one native call that
 * fills the pre-sized rows.
 */
package com.torrerio.realspace.networkanalyst;

import com.torrerio.data.GeoLine3D;

public class TransportationAnalystResult3D extends InternalHandleDisposable {

	private GeoLine3D[] m_routes = null;
	private int[][] m_nodes = null;
	private int[][] m_edges = null;
	private int[][] m_stops = null;
	private double[] m_weights = null;
	private double[][] m_stopWeights = null;

	TransportationAnalystResult3D(long handle) {
		setHandle(handle, true);
	}

	@Override
	public void dispose() {
		// The zero check makes a second dispose call do nothing, because the first call sets the
		// handle to zero after deleting it.
		if (getHandle() != 0) {
			TransportationAnalystResult3DNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}
	
	/**
	 * <p>
	 * 获取路径几何对象的集合。集合中对象的几何类型均为弧段对象。
	 * </p>
	 * @return GeoLine3D[] 路径几何对象的集合。
	 */
	public GeoLine3D[] getRoutes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRoutes()", 
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		// Null means not yet loaded. A route count of zero is cached as a zero-length array, so
		// the native count is not queried again.
		if (m_routes == null) {
			int routeCount = TransportationAnalystResult3DNative.jni_GetRouteCount(getHandle());
			if (routeCount > 0) {
				long[] handles = new long[routeCount];
				TransportationAnalystResult3DNative.jni_GetRouteHandles(getHandle(), handles);

				m_routes = new GeoLine3D[routeCount];
				for (int i = 0; i < routeCount; i++) {
					// A zero route handle leaves its slot null, so the returned array can hold
					// null entries.
					if (handles[i] != 0) {
						m_routes[i] = (GeoLine3D) InternalGeometry.createInstance(handles[i]);
						// Routes are marked not disposable, so disposing a returned route does not
						// delete native geometry reached through this result.
						InternalHandleDisposable.setIsDisposable(m_routes[i], false);
					}
				}
			} else {
				m_routes = new GeoLine3D[0];
			}
		}
		return m_routes;
	}
	
	/**
	 * <p>
	 * 获取经过站点 ID 的二维数组。二维数组的每个元素都是一个一维数组，表示一条线路行经的结点 ID 的集合。
	 * </p>
	 * @return int[][] 表示经过站点 ID 的二维数组。
	 */
	public int[][] getNodes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getNodes()", 
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (m_nodes == null) {
			int count = TransportationAnalystResult3DNative.jni_GetNodeCount(getHandle());
			if (count > 0) {
				m_nodes = new int[count][];

				// Rows must be allocated at their exact lengths before jni_GetNodes fills them.
				// For example, counts {3, 5} give rows of lengths 3 and 5.
				int[] nodeCounts = new int[count];
				TransportationAnalystResult3DNative.jni_GetNodeCounts(getHandle(), nodeCounts);

				for (int i = 0; i < count; i++) {
					m_nodes[i] = new int[nodeCounts[i]];
				}
				TransportationAnalystResult3DNative.jni_GetNodes(getHandle(), m_nodes);
			} else {
				// An empty result is an outer array of length zero, which callers can iterate
				// without a null check.
				m_nodes = new int[0][0];
			}
		}
		return m_nodes;
	}
	
	/**
	 * <p>
	 * 获取经过弧段 ID 的二维数组。二维数组的每个元素都是一个一维数组，表示一条线路行经的弧段 ID 的集合。
	 * </p>
	 * @return int[][] 表示经过弧段 ID 的二维数组。
	 */
	public int[][] getEdges() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getEdges()", 
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (m_edges == null) {
			int count = TransportationAnalystResult3DNative.jni_GetEdgeCount(getHandle());
			if (count > 0) {
				// Edge rows follow the same sizing steps as node rows, using per-route edge
				// counts.
				m_edges = new int[count][];

				int[] edgeCounts = new int[count];
				TransportationAnalystResult3DNative.jni_GetEdgeCounts(getHandle(), edgeCounts);

				for (int i = 0; i < count; i++) {
					m_edges[i] = new int[edgeCounts[i]];
				}
				TransportationAnalystResult3DNative.jni_GetEdges(getHandle(), m_edges);
			} else {
				m_edges = new int[0][0];
			}
		}
		return m_edges;
	}
	
	/**
	 * <p>
	 * 获取停靠点的索引。
	 * </p>
	 * @return int[][] 停靠点的索引。
	 */
	public int[][] getStopIndexes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStops()", 
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (m_stops == null) {
			int count = TransportationAnalystResult3DNative.jni_GetStopCount(getHandle());
			if (count > 0) {
				// Stop rows are likewise pre-sized from jni_GetStopCounts before jni_GetStops
				// fills them.
				m_stops = new int[count][];

				int[] stopCounts = new int[count];
				TransportationAnalystResult3DNative.jni_GetStopCounts(getHandle(), stopCounts);

				for (int i = 0; i < count; i++) {
					m_stops[i] = new int[stopCounts[i]];
				}
				TransportationAnalystResult3DNative.jni_GetStops(getHandle(), m_stops);
			} else {
				m_stops = new int[0][0];
			}
		}
		return m_stops;
	}
	
	/**
	 * <p>
	 * 获取所有停靠点的权值。
	 * </p>
	 * @return double[][] 二维数组，是所有停靠点的权值。
	 */
	public double[][] getStopWeights() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStopWeights()", 
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (m_stopWeights == null) {
			// The native call returns the whole array in one step. If it returns null, the field
			// stays null and the next call asks the native side again.
			m_stopWeights = TransportationAnalystResult3DNative.jni_GetStopWeights(getHandle());
		}
		return m_stopWeights;
	}
	
	/**
	 * <p>
	 * 获取所有线路的耗费。
	 * </p>
	 * @return  double[] 是所有线路的耗费。
	 */
	public double[] getWeights() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWeights()", 
					"Handle_ObjectHasBeenDisposed", "networkanalyst3d_resources");
			throw new IllegalStateException(message);
		}

		if (m_weights == null) {
			int count = TransportationAnalystResult3DNative.jni_GetWeightCount(getHandle());
			// A zero weight count caches an empty array, so later calls skip the native count
			// query.
			if (count > 0) {
				m_weights = new double[count];
				TransportationAnalystResult3DNative.jni_GetWeights(getHandle(), m_weights);
			} else {
				m_weights = new double[0];
			}
		}
		return m_weights;
	}
}
