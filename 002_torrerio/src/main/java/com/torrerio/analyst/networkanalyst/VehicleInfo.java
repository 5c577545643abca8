/*
 * Holds one vehicle's settings for routing analysis in plain Java fields and packs them into a
 * native vehicle record when getHandle is called. Setting the start/end point or its depot ID also
 * marks that point as set, and setting the start or end time marks the time window as set; both
 * flags go to the native side with the values. getHandle turns the start and end dates into
 * minutes after midnight, checks that the window is ordered, then calls the native setter and
 * stores the handle it returns.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;

import java.util.Calendar;
import java.util.Date;

public class VehicleInfo {

	private long m_handle;//用来保存车辆信息对应的句柄值
	private int m_ID;// 车辆的ID号。
	private double m_dLoadWeight;// 车辆的装载容量
	private double m_dCost;// 车辆的成本花费。
	private boolean m_bSetSE;//是否已经设置好了起始点。
	private Point2D m_pntSE;// 起始点
	private int m_nSEID; // 依据该点的 ID 到中心车场点组中查找的固定分析点的 ID 号。
	private java.util.Date m_startTime;//出发时间
	private java.util.Date m_endTime;//结束时间
	private boolean m_bSetTime;//是否有设置起始时间和结束时间。
	private double[] m_arrLoadWeight;//车辆最大装载重量或体积等
	private double m_dAreaRatio;//地域系数（上限，下限）。
	private double[] m_arrMinLoad;//车辆所装载最小限制重量或体积等

	/**
	 * 默认构造函数
	 */
	public VehicleInfo() {
		// Defaults mark unset values: ID and depot ID -1, cost Double.MAX_VALUE, load arrays null,
		// area ratio 0.25, and a start point of (0,0) with its flag off.
		m_dLoadWeight = -1;
		m_dCost = Double.MAX_VALUE;
		m_ID = -1;
		m_bSetSE = false;
		m_nSEID = -1;
		m_pntSE = new Point2D(0,0);
		m_startTime = null;
		m_endTime = null;
		m_bSetTime = false;
		m_arrLoadWeight = null;
		m_dAreaRatio = 0.25;
		m_arrMinLoad = null;
	}

	/**
	 * 拷贝构造函数
	 */
	public VehicleInfo(VehicleInfo info) {
		// The load-limit and minimum-load arrays are copied into new arrays, while the other
		// fields are assigned directly; a null info throws NullPointerException on the first read.
		this.m_dLoadWeight = info.m_dLoadWeight;
		this.m_dCost = info.m_dCost;
		this.m_ID = info.m_ID;
		this.m_bSetSE = info.m_bSetSE;
		this.m_nSEID = info.m_nSEID;
		this.m_pntSE = info.m_pntSE;
		this.m_startTime = info.m_startTime;
		this.m_endTime = info.m_endTime;
		this.m_bSetTime = info.m_bSetTime;
		if (info.m_arrLoadWeight!=null) {
			m_arrLoadWeight = new double[info.m_arrLoadWeight.length];
			for (int i = 0; i < info.m_arrLoadWeight.length; i++) {
				m_arrLoadWeight[i] = info.m_arrLoadWeight[i];
			}
		}
		m_dAreaRatio = info.m_dAreaRatio;
		if (info.m_arrMinLoad!=null) {
			m_arrMinLoad = new double[info.m_arrMinLoad.length];
			for (int i = 0; i < info.m_arrMinLoad.length; i++) {
				m_arrMinLoad[i] = info.m_arrMinLoad[i];
			}
		}
	}

	/**
	 * 获得句柄值
	 */
	protected long getHandle() {
		// Only hour and minute count: 08:30 becomes 510 and 17:05 becomes 1025, with date and
		// seconds dropped. A date left null counts as minute 0.
		int m_nSTime = 0;
		int m_nETime = 0;
		if (m_startTime != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(m_startTime);
			m_nSTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
		}
		if (m_endTime != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(m_endTime);
			m_nETime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
		}
		// Once either time setter has run, the end minute must exceed the start minute; setting
		// only a start time leaves the end at 0, so this throws IllegalArgumentException. Without
		// the flag no check runs.
		if (m_bSetTime && m_nETime <= m_nSTime) {
			String message = InternalResource.loadString("VehicleInfo.Time", "EndTimeMustLargerThanStartTime", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		// Passes the current field values to the native side on each call and keeps the returned
		// handle in m_handle.
		m_handle = VRPAnalystInfoNative.jni_SetVehicleInfo(m_ID, m_arrLoadWeight, m_dCost, m_bSetSE, m_pntSE.getX(), m_pntSE.getY(), m_nSEID, m_nSTime, m_nETime, m_bSetTime, m_dAreaRatio, m_arrMinLoad);
		return m_handle;
	}

	/*
	 * 设置SE点或中心点是否被设置。
	 */
	protected void setSE(boolean bSetSE) {
		m_bSetSE = bSetSE;
	}

	/*
	 * 获取SE点或中心点是否被设置。
	 */
	protected boolean getSE() {
		return m_bSetSE;
	}

	/**
	 * 获取车辆的ID号。
	 */
	protected int getVehicleID() {
		return m_ID;
	}

	/**
	 * 设置车辆的ID号。
	 * @param value 要设置的ID号。
	 */
	protected void setVehicleID(int value) {
		m_ID = value;
	}

	/**
	 * 获取车辆的装载能量。
	 */
	@Deprecated
	public double getLoadWeight() {
		// Reads only the first load dimension, which is the one setLoadWeight writes.
		return m_arrLoadWeight[0];
	}

	/**
	 * 设置车辆的装载容量。
	 * @param value 需要设置的车辆的装载容量。
	 */
	@Deprecated
	public void setLoadWeight(double value) {
		// Replaces the whole array with a single-element one, so any other load dimensions set
		// earlier are dropped.
		m_arrLoadWeight = new double[1];
		m_arrLoadWeight[0] = value;
	}
	
	/**
	 * 获取不同车辆的装载极限。
	 * @return 包含车辆限重、车辆容积的数组。
	 */
	public double[] getLoadWeights() {
		// Returns the stored array itself, so changes made through it alter what getHandle sends.
		return m_arrLoadWeight;
	}

	/**
	 * 设置车辆装载量。
	 * @param value 需要设置的车辆的装载重量。
	 */
	public void setLoadWeights(double[] value) {
		// Copies the caller's array; a null value throws NullPointerException at value.length.
		m_arrLoadWeight = new double[value.length];
		for (int i = 0; i < value.length; i++) {
			m_arrLoadWeight[i] = value[i];
		}
	}

	/**
	 * 获取各车辆最少要装载的量。
	 * @return 各车辆对应的限制装载量。
	 */
	protected double[] getMinLoad() {
		return m_arrMinLoad;
	}

	/**
	 * 设置车辆最少要装载的量。
	 * @param value 车辆对应的限制装载量。
	 */
	protected void setMinLoad(double[] value) {
		m_arrMinLoad = new double[value.length];
		for (int i = 0; i < value.length; i++) {
			m_arrMinLoad[i] = value[i];
		}
	}

	/**
	 * 获取该车辆的成本花费。
	 */
	public double getCost() {
		return m_dCost;
	}

	/**
	 * 设置该车辆的成本花费，该花费要求大于零。
	 * @param value 设置的车辆花费。
	 */
	public void setCost(double value) {
		// Zero and negative costs are rejected; the default Double.MAX_VALUE stays until a
		// positive value is set.
		if (value <= 0.0) {
			String message = InternalResource.loadString("Cost", "CostShouldGreaterThanZero","networkanalyst_resources");  
			throw new IllegalArgumentException(message);
		}
		m_dCost = value;
	}

	/**
	 * 获取该车辆的起始点。
	 * @return 该车辆的起始点。
	 */
	protected Point2D getSEPoint() {
		return m_pntSE;
	}

	/**
	 * 设置该车辆的起始点。
	 * @param value 设置该车辆的起始点。
	 */
	protected void setSEPoint(Point2D value) {
		// Also raises the point flag, so getHandle reports the point as set.
		m_pntSE = value;
		m_bSetSE = true;
	}

	/**
	 * 获取该车辆的起始点对应在车场组中的 ID。
	 * @return 该车辆的起始点对应在车场组中的ID号。
	 */
	protected int getSEID() {
		return m_nSEID;
	}

	/**
	 * 设置车辆的起始点对应在车场组中的 ID。该ID号与中心点中的ID号对应。
	 * @param value 设置车辆的起始点对应在车场组中的且包含在中心点集合内的 ID。
	 */
	protected void setSEID(int value) {
		// Zero is accepted and only negative IDs throw; a valid ID also raises the point flag.
		if (value < 0) {
			String message = InternalResource.loadString("SEID", "Global_IDShouldGreaterThanZero","networkanalyst_resources");  
			throw new IllegalArgumentException(message);
		}
		m_nSEID = value;
		m_bSetSE = true;
	}

	/**
	 * 获取车辆的出发时间。
	 * @return 返回车辆的出发时间。
	 */
	public java.util.Date getStartTime() {
		return m_startTime;
	}

	/**
	 * 设置车辆的出发时间。
	 * @param time 设置车辆出发时间。
	 */
	public void setStartTime(java.util.Date time) {
		// Also turns on the time check in getHandle, which then needs an end time later in the day
		// than this start.
		m_startTime = time;
		m_bSetTime = true;
	}

	/**
	 * 获取车辆的到达时间。
	 * @return 返回车辆的到达时间。
	 */
	public java.util.Date getEndTime() {
		return m_endTime;
	}

	/**
	 * 设置车辆的到达时间。
	 * @param time 设置车辆到达时间。
	 */
	public void setEndTime(java.util.Date time) {
		m_endTime = time;
		m_bSetTime = true;
	}

	/**
	 * 获取该车辆是否设置出发时间和结束时间。
	 * @return 返回该车辆是否设置出发时间和结束时间。
	 */
	protected boolean isSetTime() {
		return m_bSetTime;
	}

	/**
	 * 获取地域系数。
	 * @return 地域系数，默认为0.25。
	 */
	public double getAreaRatio() {
		return m_dAreaRatio;
	}

	/**
	 * 设置地域系数。
	 * @param value 地域系数，默认为0.25。
	 */
	public void setAreaRatio(double value) {
		m_dAreaRatio = value;
	}
}
