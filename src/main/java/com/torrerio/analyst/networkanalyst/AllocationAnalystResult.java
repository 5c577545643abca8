/*
 * Wraps a native allocation result that this object owns. It exposes the demand results, the
 * routes, and one array of node IDs and one of edge IDs per partition. Each getter throws
 * IllegalStateException on a zero handle, builds its Java view on the first call and caches it in
 * a field, so later calls return the same arrays. dispose detaches the cached demand results and
 * routes from native data before it deletes the native result.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLineM;

/**
 * <p>
 * 选址分区分析结果类。
 * </p>
 */
public class AllocationAnalystResult extends InternalHandleDisposable {
	private DemandResult[] m_demandResult = null;
	private GeoLineM[] m_routes = null;
	private int[][] m_nodes = null;
	private int[][] m_edges = null;

	/**
	 * @exclude
	 */
	AllocationAnalystResult(long handle) {
		// The true flag marks the handle as owned, so dispose may delete it.
		setHandle(handle, true);
	}

	/**
	 * <p>
	 * 返回需求结果集。
	 * </p>
	 * 
	 * @return 需求结果集。
	 */
	public DemandResult[] getDemandResults() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetDemandResults()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		// The native handle array is fetched on every call, but it is used only while the cache is
		// still empty.
		long[] demand = AllocationAnalystResultNative.jni_GetDemandResults(
				getHandle());
		if (m_demandResult == null) {
			if (demand.length > 0) {
				m_demandResult = new DemandResult[demand.length];
				for (int i = 0; i < demand.length; i++) {
					// Each DemandResult borrows its handle without owning it; dispose below clears
					// these handles.
					m_demandResult[i] = new DemandResult(demand[i]);
				}
			} else {
				m_demandResult = new DemandResult[0];
			}
		}
		return m_demandResult;
	}

	/**
	 * <p>
	 * 获取资源点与需求点之间的路径。
	 * </p>
	 * 
	 * @return 路径。
	 */
	public GeoLineM[] getRoutes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRoutes()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		long[] routes = AllocationAnalystResultNative.jni_GetRoutes(getHandle());
		if (m_routes == null) {
			if (routes.length > 0) {
				m_routes = new GeoLineM[routes.length];
				for (int i = 0; i < routes.length; i++) {
					m_routes[i] = (GeoLineM) InternalGeometry.createInstance(routes[i]);
					// Routes are marked not disposable so callers cannot free geometry owned by
					// this result; dispose clears their handles instead.
					InternalHandleDisposable.setIsDisposable(m_routes[i], false);
				}
			} else {
				m_routes = new GeoLineM[0];
			}
		}
		return m_routes;
	}

	/**
	 * <p>
	 * 返回资源配置分区后的节点编号集合。
	 * </p>
	 * 
	 * @return 服务范围内的节点编号集合。
	 */
	public int[][] getNodes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getNodes()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_nodes == null) {
			// The jagged array is filled in three steps. For example, a count of 2 with sizes {3,
			// 1} gives rows of length 3 and 1, and jni_GetNodes then fills them in place. The rows
			// must be allocated before the fill call.
			int nCount = AllocationAnalystResultNative.jni_GetNodeCount(getHandle());
			if (nCount > 0) {
				m_nodes = new int[nCount][];
				int[] nCounts = new int[nCount];
				AllocationAnalystResultNative.jni_GetNodeCounts(getHandle(),
						nCounts);
				for (int i = 0; i < nCount; i++) {
					m_nodes[i] = new int[nCounts[i]];
				}
				AllocationAnalystResultNative.jni_GetNodes(getHandle(), m_nodes);
			} else {
				// With no partitions the result is an empty outer array rather than null.
				m_nodes = new int[0][0];
			}
		}
		return m_nodes;
	}

	/**
	 * <p>
	 * 返回资源配置分区后的弧段编号集合。
	 * </p>
	 * 
	 * @return 服务范围内的弧段编号集合。
	 */
	public int[][] getEdges() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getEdges()",
					"Handle_ObjectHasBeenDisposed",
					"networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (m_edges == null) {
			int nCount = AllocationAnalystResultNative.jni_GetEdgeCount(getHandle());
			if (nCount > 0) {
				m_edges = new int[nCount][];
				int[] nCounts = new int[nCount];
				AllocationAnalystResultNative.jni_GetEdgeCounts(getHandle(),
						nCounts);
				for (int i = 0; i < nCount; i++) {
					m_edges[i] = new int[nCounts[i]];
				}
				// jni_GetEdges fills rows sized from jni_GetEdgeCounts, in the same way as the
				// node arrays.
				AllocationAnalystResultNative.jni_GetEdges(getHandle(), m_edges);
			} else {
				m_edges = new int[0][0];
			}
		}
		return m_edges;
	}

	/**
	 * @exclude
	 */
	@Override
	protected void clearHandle() {
		setHandle(0);
	}

	/**
	 * @exclude
	 */
	@Override
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"networkanalyst_resources");
			throw new UnsupportedOperationException(message);
		}
		
		if (getHandle() != 0) {
			if (m_demandResult != null) {
				for (int i = 0; i < m_demandResult.length; i++) {
					// Zeroing each handle makes the DemandResult getters throw instead of reading
					// native data that is deleted just below.
					InternalHandle.setHandle(m_demandResult[i], 0);
				}
			}
			if (m_routes != null) {
				for (int i = 0; i < m_routes.length; i++) {
					// Route geometries share native data with this result, so their handles are
					// cleared before the delete.
					InternalGeometry.clearHandle(m_routes[i]);
				}
			}
			AllocationAnalystResultNative.jni_Delete(getHandle());
			setHandle(0);
			clearHandle();
		}
	}
}
