package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;

import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * 需求点信息类，用以对 mTSP 分析设置分析点参数，是进行 mTSP 分析必不可少的参数设置。
 * </p>
 */
public class DemandPointInfo {
	/**
	 * @exclude
	 */
	private long m_handle;

	/**
	 * @exclude
	 */
	protected long getHandle() {
		// Times are reduced to minutes since midnight and the date part is dropped; for example
		// 08:30 gives 510. A time that is not set counts as 0.
		int m_nSTime = 0;
		int m_nETime = 0;
		if (m_startTime != null) {
			Calendar SCalendar = Calendar.getInstance();
			SCalendar.setTime(m_startTime);
			m_nSTime = SCalendar.get(Calendar.HOUR_OF_DAY) * 60
					+ SCalendar.get(Calendar.MINUTE);
		}
		if (m_endTime != null) {
			Calendar ECalendar = Calendar.getInstance();
			ECalendar.setTime(m_endTime);
			m_nETime = ECalendar.get(Calendar.HOUR_OF_DAY) * 60
					+ ECalendar.get(Calendar.MINUTE);
		}

		// Once either time has been set, the end must be strictly later than the start, so a
		// window crossing midnight (22:00 to 02:00) is rejected, and so is an end time set without
		// a start time.
		if (m_bSetTime && m_nETime <= m_nSTime) {
			String message = InternalResource.loadString("DemandPointInfo.Time",
					"EndTimeMustLargerThanStartTime",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}

		m_handle = VRPAnalystInfoNative.jni_SetDemandPointInfo(m_ID,
				m_pnt.getX(), m_pnt.getY(),m_arrDemand,
				m_unloadTime, m_nSTime, m_nETime, m_bSetTime);
		return m_handle;
	}

	private int m_ID;
	private Point2D m_pnt;
	private int m_unloadTime;
	private Date m_startTime;
	private Date m_endTime;
	private boolean m_bSetTime;
	private double[] m_arrDemand;

	/**
	 * <p>
	 * 构造一个 DemandPointInfo 对象。
	 * </p>
	 */
	public DemandPointInfo() {
		m_ID = -1;
		m_pnt = new Point2D(0, 0);
		m_unloadTime = 0;
		m_startTime = null;
		m_endTime = null;
		m_bSetTime = false;
		m_arrDemand=null;
	}

	/**
	 * <p>
	 * 使用指定的 DemandPointInfo 创建一个 DemandPointInfo 对象。
	 * </p>
	 * 
	 * @param info
	 *            需求点信息对象。
	 */
	public DemandPointInfo(DemandPointInfo info) {
		m_ID = info.m_ID;
		// The point and Date objects are shared with the source; only the demand array is copied.
		m_pnt = info.m_pnt;
		m_unloadTime = info.m_unloadTime;
		m_startTime = info.m_startTime;
		m_endTime = info.m_endTime;
		m_bSetTime = info.m_bSetTime;
		if (info.m_arrDemand != null) {
			m_arrDemand=new double[info.m_arrDemand.length];
			for (int i = 0; i < info.m_arrDemand.length; i++) {
				m_arrDemand[i] = info.m_arrDemand[i];
			}
		}
	}


	/**
	 * <p>
	 * 获取需求点的需求值。
	 * </p>
	 * 
	 * @return 需求值。
	 */
	@Deprecated
	public double getDemand() {
		// Throws if no demands have been set, because the array is still null.
		return m_arrDemand[0];
	}

	/**
	 * <p>
	 * 设置需求点的需求值。
	 * </p>
	 * 
	 * @param value
	 *            需求值。
	 */
	@Deprecated
	public void setDemand(double value) {
		// Replaces any earlier multi-value demands with one value.
		m_arrDemand = new double[1];
		m_arrDemand[0] = value;
	}

	/**
	 * <p>
	 * 获取需求点的需求值。
	 * </p>
	 * 
	 * @return 需求值。
	 */
	public double[] getDemands() {
		return m_arrDemand;
	}

	/**
	 * <p>
	 * 设置需求点的需求值。
	 * </p>
	 * 
	 * @param value
	 *            需求值。
	 */
	public void setDemands(double[] value) {
		// Copies the input, so a null argument throws a NullPointerException.
		m_arrDemand=new double[value.length];
		for (int i = 0; i < value.length; i++) {
			m_arrDemand[i] = value[i];
		}
	}
	/**
	 * <p>
	 * 获取需求点ID,即交通网络数据集中,匹配相应点的网络拓扑ID。
	 * </p>
	 * 
	 * @return 需求点ID。
	 */
	public int getDemandID() {
		return m_ID;
	}

	/**
	 * <p>
	 * 设置需求点ID,该ID值在分析结果中，将用来标识各个不同的需求点。
	 * </p>
	 * 
	 * @param value
	 *            需求点ID。
	 */
	public void setDemandID(int value) {
		if (value < 0) {
			String message = InternalResource.loadString("SEID",
					"Global_IDShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		m_ID = value;
	}

	/**
	 * <p>
	 * 获取需求点的坐标。
	 * </p>
	 * 
	 * @return 坐标点。
	 */
	public Point2D getDemandPoint() {
		return m_pnt;
	}

	/**
	 * <p>
	 * 设置需求点的坐标。
	 * </p>
	 * 
	 * @param value
	 *            需求点的坐标。
	 */
	public void setDemandPoint(Point2D value) {
		m_pnt = value;
	}

	/**
	 * <p>
	 * 获取需求点的卸货时间。
	 * </p>
	 * 
	 * @return 卸货时间。
	 */
	public int getUnloadTime() {
		return m_unloadTime;
	}

	/**
	 * <p>
	 * 设置需求点卸货时间,卸货时间是支持从车辆所在配送中心到需求点的转移费用进行控制。卸货时间越长，从配送中心出发的车辆在该点的停留和卸载时间越长。
	 * </p>
	 * 
	 * @param value
	 *            需求点的卸货时间。
	 */
	public void setUnloadTime(int value) {
		if (value < 0) {
			// Zero is allowed; only negative times are rejected.
			String message = InternalResource.loadString("UnloadTime",
					"Global_IDShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		m_unloadTime = value;
	}

	/**
	 * <p>
	 * 获取需求点的服务开始时间,在约束条件下才能使用,该时间指示可以为该客户点服务的时间窗下限。
	 * </p>
	 * 
	 * @return 需求点的服务开始时间。
	 */
	public java.util.Date getStartTime() {
		return m_startTime;
	}

	/**
	 * <p>
	 * 设置需求点的服务时间窗下限,在约束条件下才能使用。
	 * </p>
	 * 
	 * @param time
	 *            需求点服务时间窗下限。
	 */
	public void setStartTime(java.util.Date time) {
		m_startTime = time;
		// Setting either time, even to null, turns on the time-window check in getHandle.
		m_bSetTime = true;
	}

	/**
	 * <p>
	 * 获取需求点的服务时间窗上限,在约束条件下才能使用,到达该需求点的时间需要满足该时间之前才有效。
	 * </p>
	 * 
	 * @return 需求点服务时间窗上限。
	 */
	public java.util.Date getEndTime() {
		return m_endTime;
	}

	/**
	 * <p>
	 * 设置需求点的服务时间窗上限,在约束条件下才能使用,服务的完成时间应该满足小于该参数的要求。
	 * </p>
	 * 
	 * @param time
	 *            需求点服务时间窗上限。
	 */
	public void setEndTime(java.util.Date time) {
		m_endTime = time;
		m_bSetTime = true;
	}

	/**
	 * @exclude
	 */
	protected boolean isSetTime() {
		return m_bSetTime;
	}

}
