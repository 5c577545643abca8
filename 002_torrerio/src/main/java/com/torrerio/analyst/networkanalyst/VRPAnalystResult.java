/*
 * Wraps a native vehicle routing result and hands its data to Java on demand. Every getter first
 * throws IllegalStateException once the handle is 0. On its first call it reads from the native
 * side; for jagged per-route data it asks for counts, sizes Java arrays to match and lets the
 * native side fill them, then keeps the result in a field so later calls return the same arrays.
 * dispose detaches the route geometries and path guides it created before deleting the native
 * result, so those wrappers no longer carry its handles.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLineM;

import java.util.Calendar;
import java.util.Date;

/**
 * VRP分析结果类。
 */
public class VRPAnalystResult extends InternalHandleDisposable {

	private GeoLineM[] m_routes = null;//用来保存行驶路线对象几何信息
	private int[][] m_nodes = null;//返回分析通过的结点集合。
	private int[][] m_edges = null;//每一天的配送路线中，所经过的边的ID。
	private int[][] m_stops = null;//返回结果中包含的需求点服务顺序号。
	private PathGuide[] m_pathGuides = null;//行驶导引集合。
	private double[] m_weights = null;//每辆车的花费值，根据设置的花费字段加权后得到。
	private double[] m_demandValues = null;
	private double[][] m_stopWeights = null;//结果中各个需求点均对应的花费值。
	/**
	 * Cache for getTimes, holding clock times converted from minute values.
	 */
	private java.util.Date[][] m_times = null;
	/**
	 * Cache for getVRPDemandValues, one row per route and one column per demand entry.
	 */
	private double[][] m_vrpDemand = null;
	private int[] m_indexs = null;//用于保存每辆车的ID号。

	/**
	 * Takes over a handle produced by the native analysis; only classes in this package can
	 * construct a result.
	 */
	VRPAnalystResult(long handle){
		setHandle(handle, true);
	}

	@Override
	public void dispose() {
		// Route geometries and path guides hold handles into this native result, so they are
		// cleared first; otherwise they would still carry those handles after jni_Delete. Entries
		// in m_routes can be null when the native side gave a zero handle, hence the null check.
		if (getHandle() != 0){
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
	 * 每一天的配送路线中所相对应的行驶线对象。
	 * @return 行驶线对象数组。
	 */
	public GeoLineM[] getRoutes() {
		if (getHandle() == 0) {
			String message =InternalResource.loadString("getRoutes()", "Handle_ObjectHasBeenDisposed","networkanalyst_resources");  	    
			throw new IllegalStateException(message);
		}
		// Built once: native route handles are wrapped as GeoLineM objects marked non-disposable,
		// and dispose clears them instead. A zero handle leaves a null slot, and no routes give an
		// empty array rather than null.
		if (m_routes==null) {
			int count = TransportationAnalystResultNative.jni_GetRouteCount(getHandle());
			if (count > 0) {
				long [] routeHandles = new long[count];
				TransportationAnalystResultNative.jni_GetRouteHandles(getHandle(),routeHandles);
				m_routes = new GeoLineM[count];
				for (int i = 0 ; i < count; i ++) {
					if(routeHandles[i]!=0){
						m_routes[i] = (GeoLineM)(Object) InternalGeometry.createInstance(routeHandles[i]);
						InternalHandleDisposable.setIsDisposable(m_routes[i], false);
					}
				}
			} else {
				m_routes = new GeoLineM[0];
			}
		}
		return m_routes;
	}

	/**
	 * 每一天的配送路线中所相对应的结点集合。
	 * @return 结点集合数组。
	 */
	public int[][] getNodes() {
		if (getHandle() == 0) {
			String message =InternalResource.loadString("getNodes()", "Handle_ObjectHasBeenDisposed","networkanalyst_resources");  	    
			throw new IllegalStateException(message);
		}
		// Two-step fill: jni_GetNodeCounts reports the length of each route's node list, the inner
		// arrays are allocated to those lengths, then jni_GetNodes writes into them. Counts {3, 5}
		// give two rows holding 3 and 5 node IDs.
		if (m_nodes==null) {
			int count = TransportationAnalystResultNative.jni_GetNodeCount(getHandle());
			if (count > 0) {
				m_nodes = new int[count][];
				int[] counts = new int[count];
				TransportationAnalystResultNative.jni_GetNodeCounts(getHandle(),counts);
				for (int i = 0; i < count; i ++) {
					m_nodes[i] = new int[counts[i]];
				}
				TransportationAnalystResultNative.jni_GetNodes(getHandle(),m_nodes);
			} else {
				m_nodes = new int[0][0];
			}
		}
		return m_nodes;
	}

	/**
	 * 通过边的 ID 来获取每一天配送路线中所经过的边数组。
	 * @return 每一天配送路线中所经过的边数组。
	 */
	public int[][] getEdges() {
		if (getHandle() == 0) {
			String message =InternalResource.loadString("getEdges()", "Handle_ObjectHasBeenDisposed","networkanalyst_resources");  	    
			throw new IllegalStateException(message);
		}
		// Same two-step fill as getNodes, driven by the edge counts; no routes give a zero-length
		// array.
		if (m_edges==null) {
			int count = TransportationAnalystResultNative.jni_GetEdgeCount(getHandle());
			if (count > 0) {
				m_edges = new int[count][];
				int[] counts = new int[count];
				TransportationAnalystResultNative.jni_GetEdgeCounts(getHandle(), counts);
				for (int i = 0; i < count; i ++) {
					m_edges[i] = new int[counts[i]];
				}
				TransportationAnalystResultNative.jni_GetEdges(getHandle(), m_edges);
			} else {
				m_edges = new int[0][0];
			}
		}
		return m_edges;
	}

	/**
	 * 返回每一天配送路线中，服务  i 号需求点时的编号。
	 * @return 第  i 号需求点所对应的服务顺序号。
	 */
	public int[][] getStopIndexes() {
		if (getHandle() == 0) {
			String message =InternalResource.loadString("getStops()", "Handle_ObjectHasBeenDisposed","networkanalyst_resources");  	    
			throw new IllegalStateException(message);
		}
		// Same two-step fill driven by stop counts; getTimes reads the same counts, so its rows
		// line up with these rows.
		if (m_stops==null) {
			int count = TransportationAnalystResultNative.jni_GetStopCount(getHandle());
			if (count > 0) {
				m_stops = new int[count][];
				int[] counts = new int[count];
				TransportationAnalystResultNative.jni_GetStopCounts(getHandle(), counts);
				for (int i = 0; i < count; i ++) {
					m_stops[i] = new int[counts[i]];
				}
				TransportationAnalystResultNative.jni_GetStops(getHandle(), m_stops);
			} else {
				m_stops = new int[0][0];
			}
		}
		return m_stops;
	}

	/**
	 * 在权值字段确定的情况下，计算出各个需求点所对应的花费。
	 * @return 各个需求点所对应的花费。
	 */
	public double[][] getStopWeights() {
		if (getHandle() == 0) {
			String message =InternalResource.loadString("getStopWeights()", "Handle_ObjectHasBeenDisposed","networkanalyst_resources");  	    
			throw new IllegalStateException(message);
		}
		if (m_stopWeights==null) {
			// The native call returns the whole array at once, so no counts are read here.
			m_stopWeights = TransportationAnalystResultNative.jni_GetStopWeights(getHandle());
		}
		return m_stopWeights;
	}

	/**
	 * 获取结果中的路径导引。
	 * @return 路径导引数组。
	 */
	public PathGuide[] getPathGuides() {
		if (getHandle() == 0) {
			String message =InternalResource.loadString("getPathGuides()", "Handle_ObjectHasBeenDisposed","networkanalyst_resources");  	    
			throw new IllegalStateException(message);
		}
		if (m_pathGuides == null) {
			// Each native path-guide handle is wrapped in a PathGuide; dispose later sets these
			// handles to 0.
			int count = TransportationAnalystResultNative.jni_GetPathGuideCount(getHandle());
			if (count > 0) {
				long[] handles = new long[count];
				TransportationAnalystResultNative.jni_GetPathGuideHandles(getHandle(), handles);

				m_pathGuides = new PathGuide[count];
				for (int i = 0; i < count; i ++) {
					m_pathGuides[i] = new PathGuide(handles[i]);
				}
			} else {
				m_pathGuides = new PathGuide[0];
			}
		}
		return m_pathGuides;
	}
	
	/**
	 * 在权值字段确定的情况下，计算出每辆车行走过的距离花费值。
	 * @return 每天配送路线的权值花费。
	 */
	public double[] getWeights() {
		if (getHandle() == 0) {
			String message =InternalResource.loadString("getWeights()", "Handle_ObjectHasBeenDisposed","networkanalyst_resources");  	    
			throw new IllegalStateException(message);
		}
		if (m_weights == null) {
			// One weight per route, written by the native side into the preallocated array.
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
	
	/**
	 * 在时间字段确定的情况下，计算出每辆车行走过各个站点的时间。
	 * @return 每辆车行走过各个站点的时间。
	 */
	public java.util.Date[][] getTimes() {
		if (getHandle() == 0) {
			String message =InternalResource.loadString("getTimes()", "Handle_ObjectHasBeenDisposed","networkanalyst_resources");  	    
			throw new IllegalStateException(message);
		}
		if (m_times == null) {
			int count = TransportationAnalystResultNative.jni_GetStopCount(getHandle());
			// With no stops this getter returns null instead of an empty array and caches nothing,
			// so the count is read again on the next call.
			if (count <= 0) {
				return null;
			}
			// Raw times arrive as minutes, shaped like the stop-index rows.
			double arrTemps[][] = new double[count][];
			int[] counts = new int[count];
			TransportationAnalystResultNative.jni_GetStopCounts(getHandle(), counts);
			for (int i = 0; i < count; i ++) {
				arrTemps[i] = new double[counts[i]];
			}
			TransportationAnalystResultNative.jni_GetTimes(getHandle(), arrTemps);
			
			m_times = new java.util.Date[count][];
			for (int i = 0; i < arrTemps.length; i++) {
				m_times[i] = new java.util.Date[counts[i]];
				for (int j = 0; j < m_times[i].length; j++) {
					//将double类型、分钟数的时间转换成Date
					int hour = (int)(arrTemps[i][j]/60);
					// Worked example: 510.5 gives hour 8, min 30, leftover t 0.5 and sec 30, that
					// is 08:30:30.
					int min = (int)(arrTemps[i][j]%60);
					double t = arrTemps[i][j] - (hour * 60 + min);
					int sec = (int)(t * 60);
					// Calendar.getInstance starts from the current moment, so the date and
					// milliseconds come from when getTimes runs and only hour, minute and second
					// are replaced. The default lenient calendar rolls 1500 minutes, hour 25, into
					// the next day.
					java.util.Calendar timeC = java.util.Calendar.getInstance();
					timeC.set(Calendar.HOUR_OF_DAY, hour);
					timeC.set(Calendar.MINUTE, min);
					timeC.set(Calendar.SECOND, sec);
					m_times[i][j] = timeC.getTime();
				}
				
			}
		}
		return m_times;
	}
	
	/**
	 * 返回每一天配送路线中标准车服务  i 号需求点时对应的需求点货量。
	 * @return 每一天配送路线中标准车服务  i 号需求点时对应的需求点货量。
	 */
	public double[][] getVRPDemandValues() {
		if (getHandle() == 0) {
			String message =InternalResource.loadString("getVRPDemandValue()", "Handle_ObjectHasBeenDisposed","networkanalyst_resources");  	    
			throw new IllegalStateException(message);
		}
		if (m_vrpDemand==null) {
			// Rectangular result: one row per route, each as long as the demand count of the whole
			// result; if either count is not positive an empty array is cached.
			int count1 = TransportationAnalystResultNative.jni_GetVRPRouteCount(getHandle());
			if (count1 > 0) {
				int count2 = TransportationAnalystResultNative.jni_GetDemandCount(getHandle());
				if (count2 > 0){
					m_vrpDemand = new double[count1][];
					for (int i = 0; i < count1; i ++) {
						m_vrpDemand[i] = new double[count2];
					}
					TransportationAnalystResultNative.jni_GetDemandNodes(getHandle(), m_vrpDemand);
				} else {
					m_vrpDemand = new double[0][0];
				}
			} else {
				m_vrpDemand = new double[0][0];
			}
		}	
		
		return m_vrpDemand;
	}
	
	/**
	 * 获取每辆车的ID号。
	 * @return 每辆车的ID号。
	 */
	public int[] getVehicleIndexs() {
		if (getHandle() == 0) {
			String message =InternalResource.loadString("getIDs()", "Handle_ObjectHasBeenDisposed","networkanalyst_resources");  	    
			throw new IllegalStateException(message);
		}
		if (m_indexs==null) {
			// One vehicle ID per route, using the same route count as getVRPDemandValues.
			int count = TransportationAnalystResultNative.jni_GetVRPRouteCount(getHandle());
			if (count > 0) {
				m_indexs = new int[count];
				TransportationAnalystResultNative.jni_GetVRPRouteIDs(getHandle(), m_indexs);
			} else {
				m_indexs = new int[0];
			}
		}
		return m_indexs;
		
	}
}
