/*
 * Wraps the native object produced by a transportation analysis and reads each part of the result
 * lazily. The first call to a getter queries native code and caches the answer in a field, so
 * later calls return the same array. Each getter throws IllegalStateException once the handle is
 * 0. Jagged arrays are read in three steps: the row count, then each row's length, then native
 * code filling the preallocated rows. dispose clears the handles of cached routes and path guides
 * before deleting the native result.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLineM;

/**
 * 交通网络分析结果类。 该类主要存储了交通网络分析所获取的路由、结点、弧段、停靠点次序、导引信息和权值。
 */
public class TransportationAnalystResult extends InternalHandleDisposable {

    TransportationAnalystResult(long handle) {
        // Package-private: the handle comes from native analysis code, not from callers.
        setHandle(handle, true);
    }

    /** 释放交通网络分析结果类所占的资源。 注意：交通网络分析结果被释放后将不再可用。 */
    public void dispose() {
        // Cached route geometries and path guides are detached from their native handles first, so
        // those wrappers no longer hold handles once the result object is deleted.
        if (getHandle() != 0) {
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

    /*
     * 结果缓存，首次获取时从本地对象读取
     */
    private GeoLineM[] m_routes = null;
    private int[][] m_nodes = null;
    private int[][] m_edges = null;
    private int[][] m_stops = null;
    private PathGuide[] m_pathGuides = null;
    private double[] m_weights = null;
    private double[][] m_stopWeights = null;

    /**
     * 获得最优路径。
     * 
     * @return 最优路径。
     */
    public GeoLineM[] getRoutes() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getRoutes()",
                    "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        // A null cache means not yet read; an empty result caches a zero-length array, so the
        // count is not queried again.
        if (m_routes == null) {
            int count = TransportationAnalystResultNative.jni_GetRouteCount(getHandle());
            if (count > 0) {
                long[] handles = new long[count];
                TransportationAnalystResultNative.jni_GetRouteHandles(getHandle(), handles);
                m_routes = new GeoLineM[count];

                for (int i = 0; i < count; i++) {
                    // A zero handle leaves a null entry in the array. Each route is flagged
                    // non-disposable, which ties its lifetime to this result's dispose, where its
                    // handle is cleared.
                    if (handles[i] != 0) {
                        m_routes[i] = (GeoLineM) InternalGeometry.createInstance(handles[i]);
                        InternalHandleDisposable.setIsDisposable(m_routes[i], false);
                    }
                }
            } else {
                m_routes = new GeoLineM[0];
            }
        }
        // Returns the cached array itself, so changes by the caller show up in later calls.
        return m_routes;
    }

    /**
     * 
     * 获得所有经过的结点的表示符。
     * 
     * @return 一个二维数组，用于表示最优路径经过的结点。二位数组中，每个子数组表示一条最优路径经过的结点。
     */
    public int[][] getNodes() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getNodes()",
                    "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (m_nodes == null) {
            // The count is the number of paths, not the number of nodes. For two paths with 3 and
            // 5 nodes, nodeCount is 2 and nodeCounts is {3,5}, so rows of length 3 and 5 are
            // allocated.
            int nodeCount = TransportationAnalystResultNative.jni_GetNodeCount(getHandle());
            if (nodeCount > 0) {
                m_nodes = new int[nodeCount][];
                int[] nodeCounts = new int[nodeCount];
                TransportationAnalystResultNative.jni_GetNodeCounts(getHandle(), nodeCounts);
                for (int i = 0; i < nodeCount; i++) {
                    m_nodes[i] = new int[nodeCounts[i]];
                }
                // Native code fills the rows in place, which is why each row must already have its
                // exact length.
                TransportationAnalystResultNative.jni_GetNodes(getHandle(), m_nodes);
            } else {
                m_nodes = new int[0][0];
            }
        }
        return m_nodes;
    }

    /**
     * 获得结果中所有边的ID。
     * 
     * @return 结果中所有边的ID。
     */
    public int[][] getEdges() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getEdges()",
                    "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (m_edges == null) {
            // Same three-step read as the nodes: one row per path, sized from edgeCounts, then
            // filled by native code.
            int edgeCount = TransportationAnalystResultNative.jni_GetEdgeCount(getHandle());
            if (edgeCount > 0) {
                m_edges = new int[edgeCount][];
                int[] edgeCounts = new int[edgeCount];
                TransportationAnalystResultNative.jni_GetEdgeCounts(getHandle(), edgeCounts);
                for (int i = 0; i < edgeCount; i++) {
                    m_edges[i] = new int[edgeCounts[i]];
                }
                TransportationAnalystResultNative.jni_GetEdges(getHandle(), m_edges);
            } else {
                m_edges = new int[0][0];
            }
        }
        return m_edges;

    }

    /**
     * 获得各个城市的最优到达次序，只有TSP计算时才用到此接口。
     * 
     * @return 一个整型的二维数组，它保存了最优的到达城市的顺序，每一个一维数组表示一个最优的到达城市的顺序。
     */
    public int[][] getStopIndexes() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getStops()",
                    "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (m_stops == null) {
            // One row per stop order; each row is sized from stopCounts before native code fills
            // it.
            int stopCount = TransportationAnalystResultNative.jni_GetStopCount(getHandle());
            if (stopCount > 0) {
                m_stops = new int[stopCount][];
                int[] stopCounts = new int[stopCount];
                TransportationAnalystResultNative.jni_GetStopCounts(getHandle(), stopCounts);
                for (int i = 0; i < stopCount; i++) {
                    m_stops[i] = new int[stopCounts[i]];
                }
                TransportationAnalystResultNative.jni_GetStops(getHandle(), m_stops);
            } else {
                m_stops = new int[0][0];
            }
        }
        return m_stops;

    }

    /**
     * 获取各个停靠点与最优停靠点之间的阻力，只有在实现TSP计算时才会用到该接口。
     * 
     * @return 各个停靠点与最优停靠点之间的阻力。
     */
    public double[][] getStopWeights() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getStopWeights()",
                    "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (m_stopWeights == null) {
            // The whole matrix comes back from one native call with no empty substitute; if that
            // call returns null, the cache stays null and is queried again next time.
            m_stopWeights = TransportationAnalystResultNative.jni_GetStopWeights(getHandle());
        }
        return m_stopWeights;
    }

    /**
     * 获得结果的导引信息。
     * 
     * @return 最优路径的导引信息。该结将包含所有路段的导引信息。
     */
    public PathGuide[] getPathGuides() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPathGuides()",
                    "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (m_pathGuides == null) {
            int count = TransportationAnalystResultNative.jni_GetPathGuideCount(getHandle());
            if (count > 0) {
                long[] result = new long[count];
                TransportationAnalystResultNative.jni_GetPathGuideHandles(getHandle(), result);
                m_pathGuides = new PathGuide[count];
                // Each guide wraps one native handle; dispose later sets each of these handles to
                // 0.
                for (int i = 0; i < count; i++) {
                    m_pathGuides[i] = new PathGuide(result[i]);
                }
            } else {
                m_pathGuides = new PathGuide[0];
            }
        }
        return m_pathGuides;
    }

    /**
     * 获得最优路径的阻力。
     * 
     * @return 各条最优路径的阻力，在计算TSP时，为从起始点到终止点经过所有分析点所需要的总阻力值。
     */
    public double[] getWeights() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getWeights()",
                    "Handle_ObjectHasBeenDisposed",
                    "networkanalyst_resources");
            throw new IllegalStateException(message);
        }
        if (m_weights == null) {
            // One weight per path, read into an array allocated at the reported count.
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
