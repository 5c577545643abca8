/*
 * Wraps a native handle for one point or line on a planned route and reads its length, turn value,
 * route name and junction through PathInfoNative. With a zero handle each getter returns a
 * fallback instead.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;

/**
 * <p>
 * 用于描述网络要素中导航路径中经过的点要素信息或线要素信息。
 * </p>
 * 
 */
public final class PathInfo {
	/**
	 * 用于存放PathInfo的句柄
	 */
	protected long m_handle;

	PathInfo(long handle) {
		this.m_handle = handle;
	}

	/**
	 * 获取PathInfo中的路径长度。 <br/>
	 * 
	 * @return 当前PathInfo中的路径长度，若PathInfo实例未生成则返回-1。
	 */
	public double getLength() {
		double result = -1d;
		if (m_handle != 0) {
			result = PathInfoNative.jni_GetLengthCH(m_handle);
		}
		return result;
	}

	/**
	 * 获取方向调整。<br/>
	 * 
	 * @return 方向调整值。
	 */
	public int getDirectionToSwerve() {
		int result = -1;
		if (m_handle != 0) {
			result = PathInfoNative.jni_GetDirToSwerveCH(m_handle);
		}
		return result;
	}

	/**
	 * 获取路径名称。路由名称。 <br/>
	 * 
	 * @return 路由名称。
	 */
	public String getRouteName() {
		String result = "";
		if (m_handle != 0) {
			result = PathInfoNative.jni_GetRouteNameCH(m_handle);
		}
		return result;
	}

	/**
	 * 获取路径位置点的二维点对象。 <br/>
	 * 
	 * @return 路径位置点的二维点对象。
	 */
	public Point2D getJunction() {
		Point2D point = new Point2D();
		if (m_handle != 0) {
			// The native array is read as x in slot 0 and y in slot 1; with a zero handle the
			// default Point2D is returned.
			double[] dirS = PathInfoNative.jni_GetJunctionCH(m_handle);			
			point.setX(dirS[0]);
			point.setY(dirS[1]);
		}
		return point;
	}
}
