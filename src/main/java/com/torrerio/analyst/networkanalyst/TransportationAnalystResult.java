/*
 * Wraps a native analysis result and exposes its routes, nodes, edges, stops, weights, path guides
 * and network data as Java arrays. Each getter throws IllegalStateException once the handle is 0,
 * so every one of them fails after dispose. On the first call a getter reads from native code and
 * caches the result in a field; later calls return the same cached array. Route and path-guide
 * wrappers point into memory the native result owns, so dispose detaches them before it deletes
 * that result.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLineM;

/**
 * <p>
 * 交通网络分析的结果类。
 * </p>
 */
public class TransportationAnalystResult extends InternalHandleDisposable {

	/**
	 * Takes over a handle created by native analysis code. The class does not build its own.
	 */
	TransportationAnalystResult(long handle) {
		setHandle(handle, true);
	}

	/*
	 * 释放指向c++实体对象的内存
	 */
	@Override
	public void dispose() {
		// Detaches the cached route geometries and path guides before jni_Delete, so those
		// wrappers no longer hold handles into freed native memory. Setting the handle to 0 makes
		// repeated calls do nothing and makes later getter calls throw.
		if (getHandle() != 0) {
			if (routes != null) {
				for (int i = 0; i < routes.length; i++) {
					if (routes[i] != null) {
						InternalGeometry.clearHandle(routes[i]);
					}
				}
			}
			if (pathGuides != null) {
				for (int i = 0; i < pathGuides.length; i++) {
					InternalHandle.setHandle(pathGuides[i], 0);
				}
			}
			TransportationAnalystResultNative.jni_Delete(getHandle());
			setHandle(0);
		}
	}

	/**
	 * 获取路径中的所有路由。
	 * @return 所有路由。
	 */
	public GeoLineM[] getRoutes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRoutes()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (routes == null) {
			int count;
			count = TransportationAnalystResultNative.jni_GetRouteCount(getHandle());
			if (count > 0) {
				long[] childHandles = new long[count];
				// Native code fills the array with one handle per route. A zero handle leaves a
				// null entry at that index.
				TransportationAnalystResultNative.jni_GetRouteHandles(getHandle(), childHandles);
				routes = new GeoLineM[count];
				for (int i = 0; i < count; i++) {
					if (childHandles[i] != 0) {
						routes[i] = (GeoLineM) InternalGeometry.createInstance(childHandles[i]);
						// Marked not disposable because the route's memory belongs to this result
						// and is freed when the result is disposed.
						InternalHandleDisposable.setIsDisposable(routes[i], false);
					}
				}
			} else {
				routes = new GeoLineM[0];
			}
		}
		return routes;
	}

	/**
	 * 获取路径中所有路由包含的节点。
	 * 
	 * @return 路由包含的节点
	 */
	public int[][] getNodes() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getNodes()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (nodes == null) {

			// Reads in three steps: the route count, each route's node count, then the values into
			// arrays of exactly those sizes. Example: a count of 2 with counts {3,1} builds arrays
			// of length 3 and 1, which jni_GetNodes then fills.
			int nodesCount = TransportationAnalystResultNative.jni_GetNodeCount(getHandle());

			if (nodesCount > 0) {
				nodes = new int[nodesCount][];

				int[] nodeCount = new int[nodesCount];
				TransportationAnalystResultNative.jni_GetNodeCounts(getHandle(), nodeCount);

				for (int i = 0; i < nodesCount; i++) {
					nodes[i] = new int[nodeCount[i]];
				}

				TransportationAnalystResultNative.jni_GetNodes(getHandle(), nodes);
			} else {
				// An empty result is cached as a zero-length array, so later calls skip the native
				// count query.
				nodes = new int[0][0];
			}
		}
		return nodes;
	}

	/**
	 * 获取路径中所有路由的弧段。
	 * 
	 * @return 路径中所有路由的弧段。
	 */
	public int[][] getEdges() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getEdges()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (edges == null) {
			// Same count, per-row sizes, then fill sequence as getNodes, applied to edge IDs.
			int edgesCount = TransportationAnalystResultNative.jni_GetEdgeCount(getHandle());
			if (edgesCount > 0) {
				edges = new int[edgesCount][];
				int[] edgeCount = new int[edgesCount];
				TransportationAnalystResultNative.jni_GetEdgeCounts(getHandle(), edgeCount);
				for (int i = 0; i < edgesCount; i++) {
					edges[i] = new int[edgeCount[i]];
				}
				TransportationAnalystResultNative.jni_GetEdges(getHandle(), edges);
			} else {
				edges = new int[0][0];
			}
		}
		return edges;
	}

	/**
	 * 获取站点的标志。
	 * @return 站点标志。
	 */
	public int[][] getStopIndexes() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStops()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (stopIndexes == null) {
			// Same three-step read as getNodes, applied to stop indexes.
			int stopsCount = TransportationAnalystResultNative.jni_GetStopCount(getHandle());
			if (stopsCount > 0) {
				stopIndexes = new int[stopsCount][];
				int[] stopCount = new int[stopsCount];
				TransportationAnalystResultNative.jni_GetStopCounts(getHandle(), stopCount);
				for (int i = 0; i < stopsCount; i++) {
					stopIndexes[i] = new int[stopCount[i]];
				}
				TransportationAnalystResultNative.jni_GetStops(getHandle(), stopIndexes);
			} else {
				stopIndexes = new int[0][0];
			}
		}
		return stopIndexes;
	}

	public double[][] getStopWeights() {

		if (getHandle() == 0) {
			String message = InternalResource.loadString("getStopWeights()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}

		if (stopWeights == null) {
			// Native code returns the whole 2-D array at once. There is no count query and no
			// empty-array fallback, so the stored value is whatever native code returns.
			stopWeights = TransportationAnalystResultNative.jni_GetStopWeights(getHandle());
		}
		return stopWeights;
	}

	/**
	 * 获取路径中所有的路由提示。
	 * 
	 * @return 所有的路由提示。
	 */
	public PathGuide[] getPathGuides() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPathGuides()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (pathGuides == null) {
			// Wraps each child handle in a PathGuide. Unlike getRoutes, zero handles are wrapped
			// too.
			int count = TransportationAnalystResultNative.jni_GetPathGuideCount(getHandle());
			if (count > 0) {
				long[] childHandles = new long[count];
				TransportationAnalystResultNative.jni_GetPathGuideHandles(getHandle(), childHandles);
				pathGuides = new PathGuide[count];
				for (int i = 0; i < count; i++) {
					pathGuides[i] = new PathGuide(childHandles[i]);
				}
			} else {
				pathGuides = new PathGuide[0];
			}
		}
		return pathGuides;
	}

	/**
	 * 获取路径中所有路由的权值信息。
	 * 
	 * @return 所有路由的权值信息。
	 */
	public double[] getWeights() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWeights()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (weights == null) {
			// Reads one weight per entry, sized by the native count.
			int count = TransportationAnalystResultNative.jni_GetWeightCount(getHandle());
			if (count > 0) {
				weights = new double[count];
				TransportationAnalystResultNative.jni_GetWeights(getHandle(), weights);
			} else {
				weights = new double[0];
			}
		}
		return weights;
	}
	
	/**
	 * 获取备选路径的所有路由。
	 * 
	 * @return 备选路径的所有路由。
	 */
	private GeoLineM[] getAltRoutes() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRoutes()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (altRoutes == null) {
			// Always asks for two alternative-route handles. Zero handles leave null entries.
			int count = 2;
			if (count > 0) {
				// 实例化数组，用于保存内部对象的非托管对中句柄。
				long[] childHandles = new long[count];
				TransportationAnalystResultNative.jni_GetAltRouteHandles(getHandle(), childHandles);
				// 传入的句柄值不为0，则实例化该对象，否则不实例化。
				altRoutes = new GeoLineM[count];
				for (int i = 0; i < count; i++) {
					if (childHandles[i] != 0) {
						altRoutes[i] = (GeoLineM) InternalGeometry.createInstance(childHandles[i]);
						InternalHandleDisposable.setIsDisposable(altRoutes[i], false);
					}
				}
			} else {
				altRoutes = new GeoLineM[0];
			}
		}
		return altRoutes;
	}
	
	/**
	 * 获取路径中所有的路由提示。多路径情况下，二维返回。
	 * 
	 * @return 所有的路由提示。
	 */
	private PathGuide[][] getAltPathGuides() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPathGuides()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (altPathGuides == null) {
			// Queries alternative paths 0 and 1 separately, sizing each row by that path's guide
			// count.
			altPathGuides = new PathGuide[2][];
			for (int j = 0; j < 2; j++)
			{
				int count = TransportationAnalystResultNative.jni_GetAltPathGuideCount(getHandle(), j);
				if (count > 0) {
					long[] childHandles = new long[count];
					TransportationAnalystResultNative.jni_GetAltPathGuideHandles(getHandle(), j, childHandles);
					altPathGuides[j] = new PathGuide[count];
					for (int i = 0; i < count; i++) {
						altPathGuides[j][i] = new PathGuide(childHandles[i]);
					}
				} else {
					altPathGuides = null;
				}
			}
		}
		return altPathGuides;
	}

	/**
	 * 获取备选的路径所在的网络名称数组。
	 * 
	 * @return 备选的路径所在的网络名称数组。
	 */
	public String[] getNetworkName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getNetworkName()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (networkName == null) {
			// Cached after the first call, like the other getters. The value is whatever the
			// native call returns.
			networkName = TransportationAnalystResultNative.jni_GetNetworkName(getHandle());
		}
		return networkName;
	}
	
	/**
	 * 获取返回结果路径所在的网络在备选路径所在网络数组中的下标。
	 * 
	 * @return 返回结果路径所在的网络在备选路径所在网络数组中的下标。
	 */
	public int[] getNetworkIndex() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getNetworkIndex()", "Handle_ObjectHasBeenDisposed", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		if (networkIndex == null) {
			// Count-then-fill, like getWeights.
			int count = TransportationAnalystResultNative.jni_GetNetworkIndexCount(getHandle());
			if (count > 0) {
				networkIndex = new int[count];
				TransportationAnalystResultNative.jni_GetNetworkIndex(getHandle(), networkIndex);
			} else {
				networkIndex = new int[0];
			}
		}
		return networkIndex;
	}
	
	/**
	 * Each cache is null until its getter first runs. After that it holds the array returned by
	 * every later call.
	 */
	private GeoLineM[] routes = null;
	private int[][] nodes = null;
	private int[][] edges = null;

	private int[][] stopIndexes = null;
	private PathGuide[] pathGuides = null;
	private double[] weights = null;
	private double[][] stopWeights = null;
	private String[] networkName = null;
	
	private int[] networkIndex = null;
	
	// 备选返回路径的成员变量
	private GeoLineM[] altRoutes = null;
	private PathGuide[][] altPathGuides = null;
}
