/*
 * Read-only view of one path segment that wraps a native handle from PathAnalyst. The backend flag
 * fixed at construction selects the CH or standard native accessor for every query. A handle of 0
 * yields defaults: length -1, direction -1, an empty name and a new Point2D.
 */
package com.torrerio.analyst.navigation;

import com.torrerio.data.Point2D;

/**
 * <p>PathInfo 路径规划分析的路径信息类。</p>
 * 用于路径规划得到的路径的详细信息，如果需要得到的不是路径上所有的点的集合，
 * 则需要通过该类得到道路信息、方向转折点、道路名称以及该分段路径上的长度等信息
 * 路径信息类的对象只能通过 PathAnalyst 的 getPathInfos 和 getAltPathInfos 方法得到，
 * 无公开的构造方法。
 *
 *
 */
public final class PathInfo {

	protected long m_handle;
	protected boolean m_bUseCH = false;

	/**
	 * Package-private constructor, so only code in this package, such as PathAnalyst, creates
	 * instances.
	 */
	PathInfo(long handle, boolean bUse) {
		m_handle = handle;
		m_bUseCH = bUse;
	}

	/**
	 * <p>用于获取分段路径的长度，单位为米。</p>
	 *
	 * @return 分段路径的长度，单位为米。路径有效则返回值不小于零；路径无效则返回 -1。
	 */
	public double getLength(){
		// -1 signals a missing handle. A native length is returned as is.
		double dLength = -1;
		if (m_handle == 0){
			return dLength;
		}

		if (m_bUseCH){
			dLength = PathInfoNative.jni_GetLengthCH(m_handle);
		}else{
			dLength = PathInfoNative.jni_GetLength(m_handle);
		}

		return dLength;
	}

	/**
	 * <p>用于获取该分段路径的道路推荐行驶方向。</p>
	 *
	 * @return 该分段路径的道路推荐行驶方向。
	 */
	public int getDirToSwerve(){
		int nDirToSwerve = -1;
		if (m_handle == 0){
			return nDirToSwerve;
		}

		if (m_bUseCH){
			nDirToSwerve = PathInfoNative.jni_GetDirToSwerveCH(m_handle);
		}else{
			nDirToSwerve = PathInfoNative.jni_GetDirToSwerve(m_handle);
		}
		return nDirToSwerve;
	}


	/**
	 * <p>用于获取该分段路径的路径道路名称。</p>
	 *
	 * @return 该分段路径的道路名称。
	 */
	public String getRouteName(){
		String strRouteName = "";
		if (m_handle == 0){
			return strRouteName;
		}

		if (m_bUseCH){
			strRouteName = PathInfoNative.jni_GetRouteNameCH(m_handle);
		}else{
			strRouteName = PathInfoNative.jni_GetRouteName(m_handle);
		}
		return strRouteName;
	}


	/**
	 * <p>用于获取该分段路径的方向转折点坐标。</p>
	 *
	 * @return 该分段路径的方向转折点坐标。
	 */
	public Point2D getJunction(){
		Point2D pnt = new Point2D();
		if (m_handle == 0){
			return pnt;
		}

		double[] dXY;

		if (m_bUseCH){
			dXY = PathInfoNative.jni_GetJunctionCH(m_handle);

			// The native junction array holds x at index 0 and y at index 1.
			pnt.setX(dXY[0]);
			pnt.setY(dXY[1]);

		}else{
			dXY = PathInfoNative.jni_GetJunction(m_handle);

			pnt.setX(dXY[0]);
			// The standard accessor uses the same two-slot layout.
			pnt.setY(dXY[1]);
		}

		return pnt;
	}

}
