/*
 * Wraps a native VRP result handle and exposes its routes, node, edge and stop IDs, driving
 * guides, costs, stop weights, arrival times, demand values and vehicle indexes as Java arrays.
 * Each getter first throws IllegalStateException once dispose has zeroed the handle. On its first
 * call it asks TransportationAnalystResultNative for a count, allocates arrays of that size (using
 * per-row counts for jagged data), lets native code fill them, and caches the result in a field.
 * Later calls return that same cached array, so changes a caller makes to it are seen by every
 * later caller. dispose detaches the route and guide wrappers before deleting the native result.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLineM;

import java.util.Calendar;
import java.util.Date;

/**
* <p>VRP 配送路径分析的结果类。</p>
* <p>VRP配送路径分析时满足约束条件的要求下，经过各个强迫节点的车辆行驶路线。</p>
*/
public class VRPAnalystResult extends InternalHandleDisposable {

	private GeoLineM[] routes; // 路由数组
	private int[][] nodes; // 节点 ID 数组
	private int[][] edges; // 弧段 ID 数组
	private int[][] stopIndexes; // 站点 ID 数组
	private PathGuide[] pathGuides; // 行车导引信息数组
	private double[] weights; // 总成本值
	private double[] costs;
	private double[][] stopWeights; // 站点权重值
	/**
	 * Arrival times built by getTimes from native minute values; only the time-of-day fields come
	 * from the result.
	 */
	private Date[][] times; // 停靠点到达时间
	private double[][] vrpDemandValues; //配送路径需求值数组
	private int[] vehicleIndexes; //车ID数组	
		

	/**
	 * Package-private; passing true to setHandle gives this object the handle, which dispose later
	 * deletes.
	 */
	VRPAnalystResult(long handle) {
		super();
		setHandle(handle,true);
	}//end func;
	
	//释放
	@Override
	public void dispose() {

		// Zero handle means already disposed, so a second dispose call does nothing.
		if (getHandle() != 0) {
			if (routes != null) {
				for (int i = 0; i < routes.length; i++) {
					if (routes[i] != null) {
						// Route wrappers share memory owned by this native result, so they are
						// detached before jni_Delete frees it.
						InternalGeometry.clearHandle(routes[i]);
					}
				}
			}
			if (pathGuides != null) {
				for (int i = 0; i < pathGuides.length; i++) {
					// Guide handles are zeroed for the same reason: the guides point into the
					// result that is deleted next.
					InternalHandle.setHandle(pathGuides[i], 0);
				}
			}
			TransportationAnalystResultNative
					.jni_Delete( getHandle());
			setHandle(0); // handle 清零
		}// end if

	}//end func

	
	/**
	 * <p>路由结果数组。</p>
	 * @return GeoLineM 对象数组
	*/
	public GeoLineM[] getRoutes() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.
					loadString("getRoutes()","Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}//end if

		// Routes are built only on the first call; a null field means not fetched yet.
		if (routes == null) {
			int nCount = TransportationAnalystResultNative.jni_GetRouteCount(getHandle()); 

			if (nCount > 0) {
				long[] aHandle = new long[nCount];
				TransportationAnalystResultNative.jni_GetRouteHandles(getHandle(),aHandle);

				routes = new GeoLineM[nCount];
				for (int i = 0; i < nCount; i++) {
					if (aHandle[i] != 0) {
						routes[i] = (GeoLineM) InternalGeometry.createInstance(aHandle[i]);
						// The route is marked not disposable because its handle belongs to this
						// result and is released through this class's dispose.
						InternalHandleDisposable.setIsDisposable(routes[i], false);
					}//end if
				}//end for
			} else {
				// A zero or negative count caches an empty array, so callers can loop over it and
				// later calls skip the native query.
				this.routes=new GeoLineM[0];
			}//end if-else
		}

		return this.routes;
	}//end func

	
	/**
	 * 匹配到路网上的节点 ID 数组。
	 * @return 匹配在路网上的节点 ID 数组
	 */
	public int[][] getNodes() {
		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.
					loadString("getNodes()","Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}//end if

		if (this.nodes == null) {
			int nNodeCount = TransportationAnalystResultNative.jni_GetNodeCount(getHandle()); 
			if (nNodeCount > 0) {
				this.nodes = new int[nNodeCount][];
				// The native side reports one length per row first, so each row can be allocated
				// to its exact size.
				int[] aNodeCounts = new int[nNodeCount];
				TransportationAnalystResultNative.jni_GetNodeCounts(getHandle(), aNodeCounts);

				for (int i = 0; i < nNodeCount; i++) {
					this.nodes[i] = new int[aNodeCounts[i]];
				}

				// The native fill writes into the rows allocated above, so their lengths must
				// match the counts just read.
				TransportationAnalystResultNative.jni_GetNodes(getHandle(), this.nodes);

			} else {
				this.nodes=new int[0][0];
			}//end if-else
		}

		return this.nodes;
	}//end func

	
	/**
	 * 匹配到路网上的弧段 ID 数组。其中每个弧段都是路网上的弧段。
	 * @return 弧段 ID 数组
	 */
	public int[][] getEdges() {

		if (getHandle() == 0) throw new IllegalStateException(InternalResource.
				loadString("getEdges()","Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));

		if (this.edges == null) {
			int nEdgeCount = TransportationAnalystResultNative.jni_GetEdgeCount(getHandle());
			if (nEdgeCount > 0) {
				this.edges = new int[nEdgeCount][];
				int[] aEdgeCounts = new int[nEdgeCount];
				TransportationAnalystResultNative.jni_GetEdgeCounts(getHandle(), aEdgeCounts);

				for (int i = 0; i < nEdgeCount; i++) {
					this.edges[i] = new int[aEdgeCounts[i]];
				}

				TransportationAnalystResultNative.jni_GetEdges( getHandle(),	this.edges);

			} else {
				// An empty 0×0 array is cached for a result with no edges, in the same way as for
				// nodes.
				this.edges=new int[0][0];
			}//end if-else
		}

		return this.edges;
	}//end func

	
	/**
	 * 匹配到路网上的站点 ID 数组
	 * @return 站点 ID 数组。
	 */
	public int[][] getStopIndexes() {

		if (getHandle() == 0) throw new IllegalStateException(InternalResource.
				loadString("getStops()","Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));

		if (this.stopIndexes == null) {
			int nStopCount = TransportationAnalystResultNative.jni_GetStopCount(getHandle());

			if ( nStopCount > 0)  {
				 this.stopIndexes = new int[ nStopCount][];
				int[] aStopCounts = new int[nStopCount];
				TransportationAnalystResultNative.jni_GetStopCounts(getHandle(), aStopCounts);

				for (int i = 0; i < nStopCount; i++) {
					 this.stopIndexes[i] = new int[aStopCounts[i]];
				}

				// Fills the pre-sized rows with the stop IDs for each route.
				TransportationAnalystResultNative.jni_GetStops(getHandle(), this.stopIndexes);

			} else {
				this.stopIndexes=new int[0][0];
			}//endif-else
		}

		return this.stopIndexes;
	}//end func

	 
	/**
	 * <p>用于表示本次分析停靠点的权重值数组。</p>
	*/
	public double[][] getStopWeights() {

		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.
					loadString("getStopWeights()","Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}//end if
		
		if ( this.stopWeights == null ){
			  // The whole two-dimensional array comes back from one native call and is cached as
			  // returned.
			  this.stopWeights = TransportationAnalystResultNative.jni_GetStopWeights( getHandle()); 
		} // end if

		return  this.stopWeights; 
	}//end func

	
	/**
	 * <p>{@link PathGuide}类数组。用于表示每次分析产生的行驶导引。</p>
	*/
	public PathGuide[] getPathGuides() {

		if (getHandle() == 0) throw new IllegalStateException(InternalResource.
				loadString("getPathGuides()","Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));

		if (pathGuides == null) {
			int nGuideCount = TransportationAnalystResultNative.jni_GetPathGuideCount( getHandle());

			if (nGuideCount > 0) {
				long[] aHandle = new long[nGuideCount];
				TransportationAnalystResultNative.jni_GetPathGuideHandles( getHandle(), aHandle);

				this.pathGuides = new PathGuide[nGuideCount];
				for (int i = 0; i < nGuideCount; i++) {
					// Each guide wraps the native handle directly; dispose later sets these
					// handles to zero.
					this.pathGuides[i] = new PathGuide(aHandle[i]);
				}//end for
			} else {
				this.pathGuides = new PathGuide[0];
			}//end if-else

		}

		return this.pathGuides;
	}//end func

	
	/**
	 * <p>总成本值数组。用于表示每次分析所经过路由的总成本值。</p>
	*/
	public double[] getWeights() {

		if (getHandle() == 0) throw new IllegalStateException(InternalResource.
				loadString("getWeights()","Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));

		if (this.weights == null) {
			int nWeightCount = TransportationAnalystResultNative
					.jni_GetWeightCount(getHandle()); // 获取权重值个数
			if (nWeightCount > 0) {
				this.weights = new double[nWeightCount];
				// The native call fills the array allocated from jni_GetWeightCount, one value per
				// reported weight.
				TransportationAnalystResultNative.jni_GetWeights(getHandle(), this.weights);
			} else {
				this.weights=new double[0];
			}//end if-else
		}

		return this.weights;
	}//end func

	
	/**
	 * <p>时间。数据结构为停靠点个数*n，n为每个停靠点返回的时间个数。</p>
	 * 用于车辆达到每个停靠点的时间
	*/
	public Date[][] getTimes() {
		if (getHandle() == 0) throw new IllegalStateException(InternalResource.
				loadString("getTimes()","Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));

		if (this.times == null) {
			int nStopCount = TransportationAnalystResultNative
					.jni_GetStopCount(this.getHandle()); // 获取站点个数
			// Unlike the other getters, no stops returns null and caches nothing, so every call
			// queries the stop count again.
			if (nStopCount <= 0) {
				return null;
			}
			
			// Raw values are minutes; this local array shadows the Date field and is only used for
			// the conversion below.
			double[][] times= new double[nStopCount][];
			int[] aStopCounts = new int[nStopCount];
			// The number of times per stop comes from jni_GetTimeCounts, which can differ from the
			// stop counts used in getStopIndexes.
			TransportationAnalystResultNative.jni_GetTimeCounts(this.getHandle(), aStopCounts);

			for (int i = 0; i < nStopCount; i++) {
				times[i] = new double[aStopCounts[i]];
			}

			TransportationAnalystResultNative.jni_GetTimes( this.getHandle(), times);

			this.times = new Date[nStopCount][];

			// 时间值以分钟计，换算为时、分、秒
			int hour, min, sec;
			Calendar cal;

			for (int i = 0; i < times.length; i++) {
				this.times[i]=new Date[aStopCounts[i]];
				for (int j = 0; j < this.times[i].length; j++) {
					// Example: 125.5 minutes gives hour 2, min (int)(5.5) = 5, and sec (125.5 −
					// 125) × 60 = 30, which is 02:05:30.
					hour = (int) (times[i][j] / 60);
					min = (int) (times[i][j] % 60);
					sec = (int) ((times[i][j] - (hour * 60 + min)) * 60);

					// Calendar.getInstance starts from the current moment, so the date, and the
					// milliseconds that are left unset, come from the time of the call and not
					// from the analysis.
					cal = Calendar.getInstance();
					cal.set(Calendar.HOUR_OF_DAY, hour);
					cal.set(Calendar.MINUTE, min);
					cal.set(Calendar.SECOND, sec);
					this.times[i][j] = cal.getTime();
				}//end for				
			}//end for
		}

		return this.times;
	}//end func

	
	/**
	 * <p>需求点权重值数组，w * p，其中 w 为配送路径路由条数，p 为需求点权重值个数。</p>
	 * <p>分配到每辆车上的需求点的权重值。</p>
	 */
	public double[][] getVRPDemandValues() {

		if (getHandle() == 0) {
			throw new IllegalStateException(InternalResource.
					loadString("getVRPDemandValue()","Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}//end if
		
		if ( this.vrpDemandValues == null ) {
			// Demand values are laid out by VRP route, which is a different count from
			// jni_GetRouteCount used for the geometries.
			int nVRPRouteCount = TransportationAnalystResultNative.jni_GetVRPRouteCount(getHandle()) ; // 获取配送路径路由条数
			if ( nVRPRouteCount > 0 ) {
				int nDemandCount = TransportationAnalystResultNative.jni_GetDemandCount(getHandle()) ; // 获取 VRPAnalystResult 中的需求点权重值总数
				if ( nDemandCount > 0 ){
					 this.vrpDemandValues = new double[nVRPRouteCount][] ;
					for ( int i = 0; i < nVRPRouteCount; i++){
						 // Every row gets the full demand count; for example, 3 routes and 5
						 // demand values give a 3×5 array filled by one native call.
						 this.vrpDemandValues[i] = new double[nDemandCount] ;
					}//end for
					
					TransportationAnalystResultNative.jni_GetDemandNodes(getHandle(), this.vrpDemandValues ) ; // 获取需求权重值结果
				}else {
					this.vrpDemandValues = new double[0][0];
				}//end if-else
			}else {
				// With no routes, or with routes but no demand values, the result is an empty 0×0
				// array.
				this.vrpDemandValues = new double[0][0];
			}//end if-else
		}
		
		return this.vrpDemandValues; 
		
	}//end func

	
	/**
	 * 返回每次分析所分配到的车辆索引值。
	 */
	public int[] getVehicleIndexs() {

		if (getHandle() == 0)
		{
			throw new IllegalStateException(InternalResource.
					loadString("getIDs()","Handle_ObjectHasBeenDisposed", "networkanalyst_resources"));
		}//end if
		
		if ( this.vehicleIndexes == null ) {
			int nVRPRouteCount = TransportationAnalystResultNative.jni_GetVRPRouteCount(getHandle()) ; // 获取配送路径路由条数
			if ( nVRPRouteCount > 0 ) {
				 // One vehicle index per VRP route, in the same order as the rows of
				 // getVRPDemandValues.
				 this.vehicleIndexes = new int[nVRPRouteCount] ;
				TransportationAnalystResultNative
						.jni_GetVRPRouteIDs(getHandle(), this.vehicleIndexes ) ; // 获取配送路径路由ID
			} else {
				this.vehicleIndexes = new int[0];
			}//end if-else
		}
		
		return this.vehicleIndexes;
	}//end func
}//end class
