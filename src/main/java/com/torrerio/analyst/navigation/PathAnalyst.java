/*
 * Plans routes and matches GPS traces through two native backends: a standard analyst opened by
 * connectData (m_handle) and a CH analyst built from an SSC environment (m_CHhandle). The point
 * and mode setters keep their values in Java fields and forward them to the standard handle when
 * it exists. The CH backend receives the start point, waypoints, end point and options all at once
 * inside plan. plan chooses the backend from m_bUseCH and records in m_bCHPath which backend
 * produced the result, so the result getters read from the matching handle. Map matching, trace
 * rectification, latest-point info and trip times use only the CH handle, and dispose frees both
 * handles.
 */
package com.torrerio.analyst.navigation;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;

/**
 * <p>PathAnalyst 分析类提供和路径规划相关的路径规划、起始点设置的功能，如果想获得
 * 路径分析的完整信息，要使用 getPathInfos 方法。</p>
 * <p>PathAnalyst 的使用步骤为：创建对象，通过 connectData 方法加载数据，通过
 * setPoints 方法添加途径点，通过 setStartPoint 方法设置起点，通过 setEndPoint
 * 方法设置终点，通过 plan 方法计算路线。可以通过 getPathPoints 获取路线上所有的点，
 * 通过 getPathInfos 获取路经分析的详细信息。</p>
 * <p>注意，使用的数据，对应的网络数据集，在剖分生成网络的时候，必须生成面包，即"剖分
 * 时要计算线跟线之间的拓扑关系"前的复选框必须选中，否则无法计算拓扑关系，也就无法进行
 * 路径规划，并抛出空指针错误。</p>
 *
 *
 */
public class PathAnalyst extends InternalHandleDisposable {

	/**
	 * Native standard analyst, where 0 means none. connectData deletes and replaces it.
	 */
	protected long m_handle;
	/**
	 * Set by a successful connectData or CH creation. plan throws while it is false.
	 */
	protected boolean m_bConnect;
	protected boolean m_bSetStartPoint;
	protected boolean m_bSetEndPoint;
	protected boolean m_bFind;

	protected long m_CHhandle = 0;
	/**
	 * Whichever of connectData (sets false) and a successful setSSCEnvironment (sets true) ran
	 * last decides the backend that plan uses.
	 */
	protected boolean m_bUseCH;

	protected RouteType m_type;
	protected Point2D m_pntStart;
	protected Point2D m_pntEnd;
	protected Point2Ds m_arrPoints;
	/**
	 * True only after a successful CH plan. The path, alternative-path and info getters branch on
	 * it, not on m_bUseCH.
	 */
	protected boolean m_bCHPath;
	protected boolean m_bAlternative;
	/**
	 * Passed unchanged to jni_PlanCH. Only the private accessors below write them, so publicly
	 * they keep the constructor values 0.15, 0.8 and 0.4.
	 */
	protected double m_dRatio1;
	protected double m_dRatio2;
	protected double m_dRatio3;

	/**
	 * <p>构造一个新的 PathAnalyst 对象。</p>
	 */
	public PathAnalyst() {
		m_bConnect = false;
		m_bSetStartPoint = false;
		m_bSetEndPoint = false;
		m_bFind = false;
		m_bUseCH = false;
		m_bCHPath = false;
		m_arrPoints = null;
		m_bAlternative = false;
		m_dRatio1 = 0.15;
		m_dRatio2 = 0.8;
		m_dRatio3 = 0.4;

		// Sent to jni_PlanCH as m_type.value() on every CH plan.
		m_type = RouteType.RECOMMEND;
	}

	/**
	 * <p>释放资源。</p>
	 */
	@Override
	public void dispose() {
		// Path infos are released while the standard handle is still live, before it is deleted.
		if (m_handle != 0){
			this.releasePathInfos();
			PathAnalystNative.jni_Delete(m_handle);
		}

		if (m_CHhandle != 0){
			PathAnalystNative.jni_DeleteCH(m_CHhandle);
		}

		// Clears the clone that setPoints keeps, not the caller's collection.
		if (m_arrPoints != null){
			m_arrPoints.clear();
		}	
	}

	/**
	 * <p>根据传入的参数加载路径规划数据，数据为路网数据超级数据的路径。</p>
	 *
	 * @param strPath 路径规划数据路径，数据为路网数据超级数据的路径。
	 * @return 加载成功则返回 true，否则返回 false。
	 */
	public boolean connectData(String strPath) {

		// The old standard handle is deleted first. A new handle is stored even when
		// jni_ConnectData then fails.
		if (m_handle != 0){
			PathAnalystNative.jni_Delete(m_handle);
			m_handle = 0;
		}

		m_handle = PathAnalystNative.jni_New();
		// Because of this assignment, plan switches to the standard backend even when a CH handle
		// already exists.
		m_bUseCH = false;
		
		// Overwrites the flag, so a failed connect also clears a connection that an earlier
		// setSSCEnvironment had set.
		m_bConnect = PathAnalystNative.jni_ConnectData(m_handle, strPath);

		return m_bConnect;
	}

	/**
	 * <p>根据传入的参数链接环境的网络数据，数据是SSC格式的数据。</p>
	 *
	 * @param environment SSC数据环境。
	 * @return 链接成功则返回 true，否则返回 false。
	 */
	public boolean setSSCEnvironment(SSCDataEnvironment environment) {
		// Both checks throw IllegalStateException: one for a null environment and one for an
		// environment whose native handle is 0.
		if (environment == null) {
			String message = InternalResource.loadString("environment", "Global_ArgumentNull", "navigation_resources");
			throw new IllegalStateException(message);
		}

		if(InternalHandle.getHandle(environment) == 0) {
			String message = InternalResource.loadString("environment", "SSCEnvironmentNotInitialize", "navigation_resources");
			throw new IllegalStateException(message);
		}

		// A previous CH handle is deleted before the new one is created, so at most one CH handle
		// is held.
		if (m_CHhandle != 0) {
			PathAnalystNative.jni_DeleteCH(m_CHhandle);
			m_CHhandle = 0;
		}

		m_CHhandle = PathAnalystNative.jni_NewCH(InternalHandle.getHandle(environment));

		// On failure this returns false, leaves m_bConnect untouched and switches plan back to the
		// non-CH backend.
		if (m_CHhandle != 0) {
			m_bConnect = true;
			m_bUseCH = true;
		}else{
			m_bUseCH = false;
			return false;
		}
		return true;
	}

	/**
	 * <p>设置路径规划分析中的起始点。</p>
	 *
	 * @param pnt 传入的起始点。
	 */
	public void setStartPoint(Point2D pnt) {
		// pnt is not null-checked. getX is called here only when a standard handle exists, and
		// otherwise a null point fails later inside a CH plan.
		m_pntStart = pnt;

		// The standard backend gets the point immediately. The CH backend reads m_pntStart inside
		// plan.
		if (m_handle != 0){
			PathAnalystNative.jni_SetStartPoint(m_handle , pnt.getX(), pnt.getY());
		}		
		m_bSetStartPoint = true;
	}

	/**
	 * <p>设置路径规划分析中的终点。</p>
	 *
	 * @param pnt 传入的终点。
	 */
	public void setEndPoint(Point2D pnt) {
		m_pntEnd = pnt;

		if (m_handle != 0){
			// Forwards the destination to the standard handle, in the same way setStartPoint
			// forwards the start.
			PathAnalystNative.jni_SetDestinationtPoint(m_handle , pnt.getX(), pnt.getY());
		}
		m_bSetEndPoint = true;
	}

	/**
	 * <p>路径规划分析的主要方法，即路径规划计算，并且获得所有路径规划结果。</p>
	 *
	 * @return 路径计算成功则返回 true，否则返回 false。
	 */
	public boolean plan() {
		// With no backend at all, plan returns false without throwing.
		if (m_handle == 0 && m_CHhandle == 0){
			return false;
		}

		// A missing connection is reported before missing endpoints. Both cases throw
		// IllegalArgumentException.
		if (!m_bConnect || !m_bSetStartPoint || !m_bSetEndPoint){
			if (!m_bConnect) {
				String message = InternalResource.loadString("connectData", "Global_ArgumentNull", "navigation_resources");
				throw new IllegalArgumentException(message);
			}else
			if (!m_bSetStartPoint || !m_bSetEndPoint) {
				String message = InternalResource.loadString("StartPoint or EndPoint", "Global_ArgumentNull", "navigation_resources");
				throw new IllegalArgumentException(message);
			}
		}else{
			// Both flags are cleared before planning. m_bCHPath is set again only by a successful CH plan.
			m_bCHPath = false;
			m_bFind = false;
			
			if (m_bUseCH){
				int nSize = 0;
				if (m_arrPoints != null){
					nSize = m_arrPoints.getCount();
				}

				// 起点、途经点、终点依次排列
				double[] arrX = new double[nSize + 2];
				double[] arrY = new double[nSize + 2];

				// Start goes first and end last, with waypoints in between. With two waypoints
				// nSize is 2, so the arrays have length 4: index 0 is the start, 1 and 2 are the
				// waypoints, and 3 is the end.
				arrX[0] = m_pntStart.getX();
				arrY[0] = m_pntStart.getY();
				arrX[nSize + 1] = m_pntEnd.getX();
				arrY[nSize + 1] = m_pntEnd.getY();

				for (int i = 0; i < nSize; i++){
					arrX[i + 1] =  m_arrPoints.getItem(i).getX();
					arrY[i + 1] =  m_arrPoints.getItem(i).getY();
				}

				// Sends the route type, the alternative flag and the three ratios as they are at
				// call time.
				boolean bRet = PathAnalystNative.jni_PlanCH(m_CHhandle, arrX, arrY, m_type.value(), m_bAlternative, m_dRatio1, m_dRatio2, m_dRatio3);

				if (bRet){
					m_bCHPath = true;
					m_bFind = true;					
				}else{
					// On failure m_bFind stays false, so every result getter returns its empty
					// default.
					return false;
				}
			}else{

				// Only a native result of exactly 1 counts as success. Any other value returns
				// false.
				int nRes = PathAnalystNative.jni_Plan(m_handle);

				if (nRes==1){
					m_bFind = true;
				}else{
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * <p>设置路径规划分析中的途径点。</p>
	 *
	 * @param pnts 传入的途径点。
	 */
	public void setPoints(Point2Ds pnts) {
		
		// The previous copy is cleared. m_arrPoints then holds pnts.clone(), not the caller's
		// object.
		if (m_arrPoints != null){
			m_arrPoints.clear();
		}
		
		m_arrPoints = pnts != null ? pnts.clone() : null;
		
		if (m_handle != 0){
			int i;
			// All waypoints on the standard handle are removed and then re-added one at a time. A
			// null pnts therefore leaves none.
			PathAnalystNative.jni_RemovePoints(m_handle);
			if (pnts!=null) {
				for (i=0;i<pnts.getCount();i++) {
					PathAnalystNative.jni_SetAddWayPoint(m_handle,pnts.getItem(i).getX(),pnts.getItem(i).getY());
				}
			}
		}
	}

	/**
	 * <p>路径规划分析中路径规划方向的原则。</p>
	 *
	 * @param mode 路径规划方向的原则。
	 */
	public void setRouteMode(RouteType mode) {
		m_type = mode;

		if (m_handle != 0){
			// A null mode throws NullPointerException here when a standard handle exists, and
			// otherwise at the next CH plan.
			PathAnalystNative.jni_SetRouteMode(m_handle, mode.value());
		}
	}

	/**
	 * <p>获取路径规划中的点集合。点集合类型为 Point2Ds。</p>
	 *
	 * @return 获取到的点集合。点集合类型为 Point2Ds。
	 */
	public Point2Ds getPathPoints() {
		Point2Ds pnts = new Point2Ds();

		// Returns an empty collection, not null, when there is no handle or no successful plan.
		if ((m_handle == 0 && m_CHhandle == 0) || !m_bFind) {
			return pnts;
		}

		if (m_bCHPath){
			double[] dPntXY = PathAnalystNative.jni_GetPathPointCH(m_CHhandle);

            // 坐标按 x、y 交替存放
            for (int nSize = dPntXY.length, i = 0; i < nSize; i ++) {
            	Point2D pnt = new Point2D();
            	// The inner i++ and the loop's i++ advance two slots per point. For {x0,y0,x1,y1},
            	// the first pass reads slots 0 and 1 and the second reads 2 and 3, giving two
            	// points.
            	pnt.setX(dPntXY[i++]);
            	pnt.setY(dPntXY[i]);
            	pnts.add(pnt);
            }
		}else{
			// The standard backend returns the same flat x,y layout, decoded the same way.
			double[] dPntXY = PathAnalystNative.jni_GetPathPoint(m_handle);
			for (int nSize = dPntXY.length, i = 0; i < nSize; i ++) {
            	Point2D pnt = new Point2D();
            	pnt.setX(dPntXY[i++]);
            	pnt.setY(dPntXY[i]);
            	pnts.add(pnt);
            }
		}

		return pnts;
	}

	/**
	 * <p>道路长度，单位为米。</p>
	 *
	 * @return 道路长度，单位为米。
	 */
	public double getPathLength() {
		double dLength = 0;
		// Returns 0 when there is no handle or no successful plan.
		if ((m_handle == 0 && m_CHhandle == 0) || !m_bFind) {
			return dLength;
		}

		if (m_bCHPath){
			dLength = PathAnalystNative.jni_GetPathLengthCH(m_CHhandle);
		}else{
			dLength = PathAnalystNative.jni_GetPathLength(m_handle);
		}

		return dLength;
	}

	/**
	 * <p>获取路径规划的详细信息，返回路径信息类的对象数组。</p>
	 *
	 * @return 获取得到的路径信息类的对象数组。
	 */
	public PathInfo[] getPathInfos() {
		PathInfo[] infos = null;
		// Unlike getPathPoints, this returns null rather than an empty array when there is no
		// result.
		if ((m_handle == 0 && m_CHhandle == 0) || !m_bFind) {
			return infos;
		}

		if (m_bCHPath){
			long[] pInfos = PathAnalystNative.jni_GetPathInfosCH(m_CHhandle);

			infos = new PathInfo[pInfos.length];
			for(int i = 0; i < pInfos.length; i++){
				// Passing m_bCHPath makes each PathInfo call the native accessors of the backend
				// that produced it.
				PathInfo info = new PathInfo(pInfos[i], m_bCHPath);
				infos[i] = info;
			}
		}else{
			// Infos held from a previous call are released first. PathInfo objects from that
			// earlier call still hold the released handles.
			this.releasePathInfos();
			long[] pInfos = PathAnalystNative.jni_GetPathInfos(m_handle);

			infos = new PathInfo[pInfos.length];
			for(int i = 0; i < pInfos.length; i++){
				PathInfo info = new PathInfo(pInfos[i], m_bCHPath);
				infos[i] = info;
			}
		}

		return infos;
	}

	/**
	 * <p>获取预估的出行时间，单位为小时。</p>
	 *
	 * @return 获取得到的路径规划时间。
	 */
	public double getPathTime(){
		double dTime = 0;
		// Checks only the CH handle, not m_bFind. It returns 0 when no CH handle exists.
		if (m_CHhandle == 0){
			return dTime;
		}

		dTime = PathAnalystNative.jni_GetPathTimeCH(m_CHhandle);
		return dTime;
	}


	private void releasePathInfos(){
		// Does nothing when there is no standard handle.
		if(m_handle != 0){
			PathAnalystNative.jni_ReleasePathInfos(m_handle);
		}
	}

	/**
	 * <p>获取是否需要计算备用路径。</p>
	 *
	 * @return 需要计算备用路径返回 true，否则返回 false；默认为 false。
	 */
	public boolean isAlternative(){
		return m_bAlternative;
	}

	/**
	 * <p>设置是否需要计算备用路径。</p>
	 *
	 * @param value 该属性设置为 true 则表示需要计算备用路径，需要注意的是备用路径目前仅支持推荐路线这一种模式。
	 */
	public void setAlternative(boolean value){
		// Read by plan at call time, and gates all four alternative-path getters.
		m_bAlternative = value;
	}

	/**
	 * <p>获取备用路径的点集合。</p>
	 *
	 * @return 获取到的备用路径点集合。点集合类型为 Point2Ds。
	 */
	public Point2Ds getAltPathPoints() {
		Point2Ds pnts = new Point2Ds();

		if ((m_handle == 0 && m_CHhandle == 0) || !m_bFind) {
			return pnts;
		}

		// Alternative results come only from a CH plan. After a standard plan this returns an
		// empty collection.
		if (!m_bAlternative)
			return pnts;


		if (m_bCHPath){
			double[] dPntXY = PathAnalystNative.jni_GetAltPathPointCH(m_CHhandle);

            for (int nSize = dPntXY.length, i = 0; i < nSize; i ++) {
            	Point2D pnt = new Point2D();
            	pnt.setX(dPntXY[i++]);
            	pnt.setY(dPntXY[i]);
            	pnts.add(pnt);
            }
		}

		return pnts;
	}

	/**
	 * <p>取得备用路径长度</p>
	 *
	 * @return 备用路径长度
	 */
	public double getAltPathLength(){
		double dLength = 0;
		if ((m_handle == 0 && m_CHhandle == 0) || !m_bFind) {
			return dLength;
		}

		// Returns 0 when alternatives are off or the last plan used the standard backend.
		if (!m_bAlternative)
			return dLength;

		if (m_bCHPath){
			dLength = PathAnalystNative.jni_GetAltPathLengthCH(m_CHhandle);
		}

		return dLength;
	}

	/**
	 * <p>获取备用路径所对应的路径信息数组。</p>
	 *
	 * @return 获取得到的备用路径所对应的路径信息对象数组。路径信息类型为 PathInfo。
	 */
	public PathInfo[] getAltPathInfos(){
		PathInfo[] infos = null;
		if ((m_handle == 0 && m_CHhandle == 0) || !m_bFind) {
			return infos;
		}

		if (!m_bAlternative)
			return infos;


		if (m_bCHPath){
			long[] pInfos = PathAnalystNative.jni_GetAltPathInfosCH(m_CHhandle);

			// An empty native array yields null here, whereas getPathInfos returns a zero-length
			// array.
			if (pInfos.length>0){
				infos = new PathInfo[pInfos.length];
				for(int i = 0; i < pInfos.length; i++){
					PathInfo info = new PathInfo(pInfos[i], m_bCHPath);
					infos[i] = info;
				}
			}
		}

		return infos;
	}


	/**
	 * <p>获取备用路径对应的预计时间</p>
	 *
	 * @return 获取得到的备用路径规划时间。
	 */
	public double getAltPathTime(){
		double dTime = 0;
		// Requires both a CH handle and a successful plan, then the alternative flag.
		if (m_CHhandle == 0 || !m_bFind) {
			return dTime;
		}

		if (!m_bAlternative)
			return dTime;

		dTime = PathAnalystNative.jni_GetAltPathTimeCH(m_CHhandle);
		return dTime;
	}


	/**
	 * Private accessors for the CH planning ratios.
	 */
	private void setRatio1(double value){
		m_dRatio1 = value;
	}

	private  double getRatio1(){
		return m_dRatio1;
	}

	private void setRatio2(double value){
		m_dRatio2 = value;
	}

	private double getRatio2(){
		return m_dRatio2;
	}


	private void setRatio3(double value){
		m_dRatio3 = value;
	}

	private double getRatio3(){
		return m_dRatio3;
	}


	/**
	 * <p>地图匹配：将一批有序实时定位点进行道路匹配和校正，返回匹配点坐标。定位点需按照定位时间（时间戳）转换为整型的递增序列。返回点坐标数组表示数据点的匹配结果。与数据点一一对应。
	 * @param datas GPS数据点数组
	 * @param candidateCount 候选边数量
	 * @return 匹配点坐标
	 */
	public Point2Ds mapMatch(GPSData[] datas, int candidateCount) {
		// Argument checks run before the handle check. Without a CH handle, valid input returns an
		// empty collection.
		if (datas == null || datas.length == 0) {
			String message = InternalResource.loadString("datas", "Global_ArrayLengthShouldGreaterThanZero", "navigation_resources");
			throw new IllegalArgumentException(message);
		}

		if (candidateCount <= 0) {
			String message = InternalResource.loadString("candidateCount", "Must_Larger_Than_Zero", "navigation_resources");
			throw new IllegalArgumentException(message);
		}

		Point2Ds pnts = new Point2Ds();

		if (m_CHhandle == 0 || datas.length <= 0) {
			return pnts;
		}

		double[] dxs = new double[datas.length];
		double[] dys = new double[datas.length];
		// Time values come from getTimeValue. The documented contract is an increasing integer
		// sequence in fix order.
		int[] time = new int[datas.length];

		for (int i = 0; i < datas.length; i ++) {
			dxs[i] = datas[i].getPoint().getX();
			dys[i] = datas[i].getPoint().getY();
			time[i] = datas[i].getTimeValue();
		}

		// The result is a flat x,y array, decoded pairwise as in getPathPoints.
		double[] dPntXY = PathAnalystNative.jni_MapMatch(m_CHhandle, dxs, dys, time, candidateCount);

        for (int nSize = dPntXY.length, i = 0; i < nSize; i ++) {
        	Point2D pnt = new Point2D();
        	pnt.setX(dPntXY[i++]);
        	pnt.setY(dPntXY[i]);
        	pnts.add(pnt);
        }

		return pnts;
	}


	/**
	 * <p>道路矫正：对已经完成地图匹配定位点进行道路匹配和修正，返回定位点的坐标。输入点必须按时间顺序排列，必须为已经完成地图匹配的点，输出点为修正后定位点坐标，输入点序列必须为有序递增</p>
	 *
	 * @param tracePoints GPS数据点数组
	 * @param candidateCount 候选边数量
	 * @return 点数据数组
	 */
	public Point2Ds traceRectify(GPSData[] tracePoints, int candidateCount) {
		// Same checks and flow as mapMatch, calling the native rectify routine instead.
		if (tracePoints == null || tracePoints.length == 0) {
			String message = InternalResource.loadString("tracePoints", "Global_ArrayLengthShouldGreaterThanZero", "navigation_resources");
			throw new IllegalArgumentException(message);
		}

		if (candidateCount <= 0) {
			String message = InternalResource.loadString("candidateCount", "Must_Larger_Than_Zero", "navigation_resources");
			throw new IllegalArgumentException(message);
		}

		Point2Ds pnts = new Point2Ds();

		if (m_CHhandle == 0 || tracePoints.length <= 0) {
			return pnts;
		}

		double[] dxs = new double[tracePoints.length];
		double[] dys = new double[tracePoints.length];
		int[] time = new int[tracePoints.length];

		for (int i = 0; i < tracePoints.length; i ++) {
			dxs[i] = tracePoints[i].getPoint().getX();
			dys[i] = tracePoints[i].getPoint().getY();
			time[i] = tracePoints[i].getTimeValue();
		}

		double[] dPntXY = PathAnalystNative.jni_TraceRectify(m_CHhandle, dxs, dys, time, candidateCount);

        for (int nSize = dPntXY.length, i = 0; i < nSize; i ++) {
        	Point2D pnt = new Point2D();
        	pnt.setX(dPntXY[i++]);
        	pnt.setY(dPntXY[i]);
        	pnts.add(pnt);
        }

		return pnts;
	}
	


	/**
	 * <p>对原始的GPS数据进行预处理，首先，根据数据集字段，将原始的点项目GPS数据进行数据清洗，构建车辆GPS轨迹；然后基于GPS轨迹数据，按照时间或者距离间隔对轨迹数据进行稀疏化处理，依旧以点项目GPS数据的形式存储成新的点数据集。</p>
	 *
	 * @param param 地图匹配参数类对象。地图匹配参数类对象中已经存有原始的用于地图匹配的GPS数据集,设置好GPS的采样间隔和稀疏化的时间距离.
	 * @param name 结果数据集的名称。
	 * @return DatasetVector[] 返回结果数据集。如果处理失败，返回null；如果处理成功，则返回预处理后的GPS轨迹稀疏化的点数据集。
	 */
	public static DatasetVector[] prepareData(MapMatchParameter param, String name){

		/*原始数据*/
		Datasource datasource;
		DatasetVector source;
		DatasetVector[] datasetVectorResults = null;

		long datasetHandle = 0;
		long[] datasetVectorResultHandles = null;
		String strVelocity = null;
		String strAngle = null;
		String strTime = null;

		/*获取数据*/
		source = param.getDatasetVector();

		// A null dataset, or one whose native handle is 0, throws IllegalStateException.
		if (source != null){
			datasetHandle = InternalHandle.getHandle(source);
		}

		if (datasetHandle == 0){
			String message = InternalResource.loadString("param.getDatasetVector()", "TransportationAnalyst_NetworkDatasetHasNotBeenSet", "navigation_resources");
			throw new IllegalStateException(message);
		}
		datasource = source.getDatasource();

		// A null name throws IllegalStateException.
		if (name == null || name == "") {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "navigation_resources");
			throw new IllegalStateException(message);
		}

		strVelocity = param.getVelocity();
		strAngle = param.getAngle();
		strTime = param.getTime();

		// Velocity and angle are checked only when set. The time field is always looked up, so it
		// must name an existing field.
		if (!"".equals(strVelocity) && source.getFieldInfos().get(strVelocity) == null){
			String message = InternalResource.loadString(strVelocity, "FieldNotInDatasetVector", "navigation_resources");
			throw new IllegalArgumentException(message);
		}

		if (!"".equals(strAngle) && source.getFieldInfos().get(strAngle) == null){
			String message = InternalResource.loadString(strAngle, "FieldNotInDatasetVector", "navigation_resources");
			throw new IllegalArgumentException(message);
		}

		if (source.getFieldInfos().get(strTime) == null){
			String message = InternalResource.loadString(strTime, "FieldNotInDatasetVector", "navigation_resources");
			throw new IllegalArgumentException(message);
		}


		/*调用预处理方法*/
		datasetVectorResultHandles = PathAnalystNative.jni_PrepareData(datasetHandle, strVelocity, strAngle, strTime, name, param.getRarefyTime());

		// An empty handle array from native preprocessing returns null instead of an empty array.
		if (datasetVectorResultHandles.length < 1) {
			return null;
		}

		datasetVectorResults = new DatasetVector[datasetVectorResultHandles.length];
		for (int i = 0; i < datasetVectorResultHandles.length; i++) {
			DatasetVector datasetVectorResult = null;
			// Each result handle is wrapped as a DatasetVector attached to the source dataset's
			// datasource.
			datasetVectorResult = InternalDatasetVector.createInstance(datasetVectorResultHandles[i], datasource);	
			datasetVectorResults[i] = datasetVectorResult;
		}

		InternalHandleDisposable.makeSureNativeObjectLive(param);

		return datasetVectorResults;
	}
	

	/**
	 * <p>当前匹配点信息：将采样点序列中的最后一个点进行匹配和校正，并返回匹配结果，
	 * 点匹配到的道路编号以及匹配点对应的车辆速度值。当需要更实时地获取规划结果的时候，该方法与单点实时地图匹配的功能完全一致。
	 *
	 * @param datas 输入实时采样点序列。
	 * @param candidateCount 实时地图匹配的候补点的个数。
	 * @return 当前匹配点信息。当 candidateCount 小于或等于零时抛出非法参数异常。
	 */
	public MapMatchLatestInfo getLatestInfo(GPSData[] datas, int candidateCount) {
		// datas is not null-checked here. A null array throws NullPointerException at
		// datas.length, and an empty array returns a blank info.
		if (candidateCount <= 0) {
			String message = InternalResource.loadString("candidateCount", "Must_Larger_Than_Zero", "navigation_resources");
			throw new IllegalArgumentException(message);
		}

		MapMatchLatestInfo info = new MapMatchLatestInfo();

		if (m_CHhandle == 0 || datas.length <= 0) {
			return info;
		}

		double[] dxs = new double[datas.length];
		double[] dys = new double[datas.length];
		int[] time = new int[datas.length];

		for (int i = 0; i < datas.length; i ++) {
			dxs[i] = datas[i].getPoint().getX();
			dys[i] = datas[i].getPoint().getY();
			time[i] = datas[i].getTimeValue();
		}

		double[] dResult = PathAnalystNative.jni_GetLatestInfo(m_CHhandle, dxs, dys, time, candidateCount);

		// 结果前部为道路编号，最后一项为速度
		int[] arrTemp = new int[dResult.length - 1];
        // Every slot except the last is an arc id cast to int. For the result {12, 34, 56.5}, the
        // arcs are {12, 34} and the speed is 56.5.
        for (int i = 0; i < dResult.length - 1; i++) {
        	arrTemp[i] = (int)dResult[i];
        }

        info.setArc(arrTemp);
        info.setSpeed(dResult[dResult.length - 1]);
		return info;
	}


}
