/*
 * Wraps a native analysis result by its handle and exposes its routes, node and edge lists, stop
 * indexes, stop weights, path guides and weights. Each getter throws IllegalStateException once
 * the handle is 0. Otherwise it fetches its data from native code on the first call, caches it in
 * a field and returns that same array on later calls. Route geometries and path guides wrap native
 * handles read from the result, so dispose detaches those wrappers before deleting the native
 * result.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLineM;

/**
 * 交通网络分析的结果类
 */
public class TransportationAnalystResult extends InternalHandleDisposable {

	private GeoLineM[] m_routes = null;

	private int[][] m_nodes = null;

	private int[][] m_edges = null;

	private int[][] m_stops = null;

	private PathGuide[] m_pathGuides = null;

	private double[] m_weights = null;

	private double[][] m_stopWeights = null;

	/**
	 * Package-private: the wrapper is built around a handle that native code has already produced.
	 */
	TransportationAnalystResult(long handle) {
		setHandle(handle, true);
	}

	public void dispose() {
		if (getHandle() != 0) {
			// Route geometries and path guides are detached first, so those wrappers no longer
			// hold handles obtained from the result once it is deleted.
			if (m_routes != null) {
				for (int i = 0; i < m_routes.length; i++) {
					if (m_routes[i] != null) {
						InternalGeometry.clearHandle(m_routes[i]);
					}
				}
			}
			if (m_pathGuides != null) {
				for (int i = 0; i < m_pathGuides.length; i++) {
					InternalHandle.setHandle(m_pathGuides[i], 0);
				}
			}
			TransportationAnalystResultNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

	/**
	 * @return 返回分析结果的路由，数据类型为GeoLineM
	 */
	public GeoLineM[] getRoutes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRoutes()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// Built once. A count of 0 caches a zero-length array, so the native count is not queried
		// again.
		if (m_routes == null) {
			int count = TransportationAnalystResultNative.jni_GetRouteCount(getHandle());
			if (count > 0) {
				long[] handles = new long[count];
				TransportationAnalystResultNative.jni_GetRouteHandles(getHandle(), handles);
				m_routes = new GeoLineM[count];
				for (int i = 0; i < count; i++) {
					if (handles[i] != 0) {
						// Each geometry wraps a handle taken from this result and is marked
						// non-disposable. A zero handle leaves its entry null.
						m_routes[i] = (GeoLineM) InternalGeometry.createInstance(handles[i]);
						InternalHandleDisposable.setIsDisposable(m_routes[i], false);
					}
				}
			} else {
				m_routes = new GeoLineM[0];
			}
		}
		// The cached array is returned as is, not copied, so a caller that changes it changes what
		// later calls return.
		return m_routes;
	}
	/**
	 * @return 返回路由所经过的节点的集合，为一个二维数组。
	 */
	public int[][] getNodes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getNodes()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_nodes == null) {
			// Filled in two passes: first the number of lists, then each list's length, so the
			// jagged array can be allocated before native code fills it. For lengths {3,5}, rows
			// of 3 and 5 ints are created and jni_GetNodes writes into them.
			int arraysCount = TransportationAnalystResultNative.jni_GetNodeCount(getHandle());
			if (arraysCount > 0) {
				m_nodes = new int[arraysCount][];
				int[] elementsCountArray = new int[arraysCount];
				TransportationAnalystResultNative.jni_GetNodeCounts(getHandle(), elementsCountArray);
				for (int i = 0; i < arraysCount; i++) {
					m_nodes[i] = new int[elementsCountArray[i]];
				}
				TransportationAnalystResultNative.jni_GetNodes(getHandle(), m_nodes);
			} else {
				m_nodes = new int[0][0];
			}
		}
		return m_nodes;
	}
	/**
	 * @return 返回路由所经过的弧段的集合，为一个二维数组。
	 */
	public int[][] getEdges() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getEdges()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_edges == null) {
			// Same count, lengths and fill sequence as getNodes.
			int arraysCount = TransportationAnalystResultNative.jni_GetEdgeCount(getHandle());
			if (arraysCount > 0) {
				m_edges = new int[arraysCount][];
				int[] elementsCountArray = new int[arraysCount];
				TransportationAnalystResultNative.jni_GetEdgeCounts(getHandle(), elementsCountArray);
				for (int i = 0; i < arraysCount; i++) {
					m_edges[i] = new int[elementsCountArray[i]];
				}
				TransportationAnalystResultNative.jni_GetEdges(getHandle(), m_edges);
			} else {
				m_edges = new int[0][0];
			}
		}
		return m_edges;
	}

	/**
	 * @return 返回每段路径上停靠站点索引值组成的数组集合。
	 */
	public int[][] getStopIndexes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStops()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_stops == null) {
			int arraysCount = TransportationAnalystResultNative.jni_GetStopCount(getHandle());
			if (arraysCount > 0) {
				m_stops = new int[arraysCount][];
				int[] elementsCountArray = new int[arraysCount];
				TransportationAnalystResultNative.jni_GetStopCounts(getHandle(), elementsCountArray);
				for (int i = 0; i < arraysCount; i++) {
					m_stops[i] = new int[elementsCountArray[i]];
				}
				TransportationAnalystResultNative.jni_GetStops(getHandle(), m_stops);
			} else {
				m_stops = new int[0][0];
			}
		}
		return m_stops;
	}
	/**
	 * @return 返回每段路径上停靠站点之间的耗费集合。
	 */
	public double[][] getStopWeights() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStopWeights()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_stopWeights == null) {
			// Unlike the other getters, native code returns the whole array at once. A null return
			// leaves the field null, so the next call asks again.
			m_stopWeights = TransportationAnalystResultNative.jni_GetStopWeights(getHandle());
		}
		return m_stopWeights;
	}
	/**
	 * @return 返回分析结果的组成项为导航路线对象（PathGuide）的数组。
	 */
	public PathGuide[] getPathGuides() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPathGuides()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_pathGuides == null) {
			int count = TransportationAnalystResultNative.jni_GetPathGuideCount(getHandle());
			if (count > 0) {
				long[] pathGuideHandles = new long[count];
				TransportationAnalystResultNative.jni_GetPathGuideHandles(getHandle(), pathGuideHandles);
				m_pathGuides = new PathGuide[count];
				for (int i = 0; i < count; i++) {
					// Every entry gets a wrapper, so dispose can reset each one without a null
					// check.
					m_pathGuides[i] = new PathGuide(pathGuideHandles[i]);
				}
			} else {
				m_pathGuides = new PathGuide[0];
			}
		}
		return m_pathGuides;
	}
	/**
	 * @return 获取每一条路径的权重值集合。<br>
	 * 返回集合为一个一维双精浮点数组，每一个成员的值等于一条路径的权重值。<br>
	 */
	public double[] getWeights() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWeights()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_weights == null) {
			int count = TransportationAnalystResultNative.jni_GetWeightCount(getHandle());
			if (count > 0) {
				m_weights = new double[count];
				TransportationAnalystResultNative.jni_GetWeights(getHandle(), m_weights);
			} else {
				m_weights = new double[0];
			}
		}
		return m_weights;
	}
}
