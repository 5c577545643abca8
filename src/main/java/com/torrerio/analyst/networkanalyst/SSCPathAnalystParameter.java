package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;

/**
 * <p>
 * 该类是用来设置行者分析所需参数。用户也可以选择计算可选路径。
 * </p>
 * 
 * 
 */
public class SSCPathAnalystParameter {
	/**
	 * Both points start unset; the m_bSetStartPoint and m_bSetEndPoint flags, not a null check,
	 * record whether a setter was called.
	 */
	protected Point2D m_pntStart;
	protected Point2D m_pntEnd;
	protected Point2Ds m_arrPoints = null;
	protected RouteType m_routeType;
	protected boolean m_bAlternative = false;
	/**
	 * Internal ratios with defaults 0.15, 0.80 and 0.40, changed only through the package-private
	 * setters below.
	 */
	protected double m_dRatio1 = 0.15, m_dRatio2 = 0.80, m_dRatio3 = 0.40;
	protected boolean m_bSetStartPoint;
	protected boolean m_bSetEndPoint;

	public SSCPathAnalystParameter() {
		m_routeType = RouteType.RECOMMEND;
	}

	/**
	 * <p>
	 * 设置分析的起点坐标。一般可使用坐标点进行设置
	 * </p>
	 * 
	 * @param pnt
	 *            分析的起点坐标
	 * @return 设置了起点坐标后的分析参数
	 */
	public SSCPathAnalystParameter setStartPoint(Point2D pnt) {
		// Null is rejected here, so once hasStartPoint() is true the start point is non-null.
		if (pnt == null) {
			String message = InternalResource.loadString("StartPoint", "Global_ArgumentNull", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.NullPointerException(message);
		}
		this.m_pntStart = pnt;
		m_bSetStartPoint = true;

		return this;
	}

	/**
	 * <p>
	 * 获取分析的起点坐标。必须设置分析的起点坐标。
	 * </p>
	 * 
	 * @return Point2D 设置得到的起点坐标
	 */
	public Point2D getStartPoint() {
		return m_pntStart;
	}

	/**
	 * <p>
	 * 设置分析的结束点坐标。
	 * </p>
	 * 
	 * @param pnt
	 *            分析的结束点坐标
	 * @return SSCPathAnalystParameter 设置了结束点坐标后的分析参数
	 */
	public SSCPathAnalystParameter setEndPoint(Point2D pnt) {
		if (pnt == null) {
			String message = InternalResource.loadString("EndPoint", "Global_ArgumentNull", "networkanalyst_resources");//$NON-NLS-1$ //$NON-NLS-2$
			throw new java.lang.NullPointerException(message);
		}

		this.m_pntEnd = pnt;
		m_bSetEndPoint = true;
		return this;
	}

	/**
	 * 获取分析的结束点坐标。
	 * 
	 * @return Point2D 设置得到的结束点坐标
	 */
	public Point2D getEndPoint() {
		return m_pntEnd;
	}

	/**
	 * @param points
	 *            关键点，为 null 时清除关键点
	 * @return 设置了关键点后的分析参数
	 */
	public SSCPathAnalystParameter setMidpoints(Point2Ds points) {
		// Null clears the key points; otherwise a clone is stored, so later changes to the
		// caller's collection have no effect here.
		if (points == null) {
			m_arrPoints = null;
		} else {
			// Clears the collection this object previously owned before replacing it with the new
			// clone.
			if (m_arrPoints != null) {
				m_arrPoints.clear();
			}
			this.m_arrPoints = points.clone();
		}
		return this;
	}

	/**
	 * @return 设置得到的关键点
	 */
	public Point2Ds getMidpoints() {
		// Returns a clone so callers cannot change the stored key points; returns null when none
		// are set.
		return (m_arrPoints != null) ? m_arrPoints.clone() : null;
	}

	/**
	 * 设置路线分析的模式
	 * 
	 * @param mode
	 *            路线分析的模式
	 * @return SSCPathAnalystParameter 设置了路线分析的模式之后的分析参数
	 */
	public SSCPathAnalystParameter setRouteType(RouteType mode) {
		// Null is not rejected, so the route type can be cleared after the constructor set it to
		// RECOMMEND.
		this.m_routeType = mode;

		return this;
	}

	/**
	 * <p>
	 * 获取设置好的路线分析模式。
	 * </p>
	 * 
	 * @return 路线分析模式
	 */
	public RouteType getRouteType() {
		return this.m_routeType;
	}

	boolean hasStartPoint() {
		return this.m_bSetStartPoint;
	}

	boolean hasEndPoint() {
		return this.m_bSetEndPoint;
	}

	/**
	 * 如果为真，则计算两条或以上个可选路径
	 * 
	 * @return boolean 是否进行可选路径计算
	 */
	public boolean isAlternative() {
		return this.m_bAlternative;
	}

	/**
	 * 设置是否计算可选路径
	 * 
	 * @param value
	 *            :boolean 设置是否进行可选路径计算
	 * @return SSCPathAnalystParameter 进行了设置之后的参数
	 */
	public SSCPathAnalystParameter setAlternative(boolean value) {
		this.m_bAlternative = value;

		return this;
	}

	// 内部使用的分析比例参数
	void setRatio1(double m_dRatio1) {
		this.m_dRatio1 = m_dRatio1;
	}

	double getRatio1() {
		return m_dRatio1;
	}

	void setRatio2(double m_dRatio2) {
		this.m_dRatio2 = m_dRatio2;
	}

	double getRatio2() {
		return m_dRatio2;
	}

	void setRatio3(double m_dRatio3) {
		this.m_dRatio3 = m_dRatio3;
	}

	double getRatio3() {
		return m_dRatio3;
	}
}
