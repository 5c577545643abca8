/*
 * Holds the inputs of one transfer search in plain Java fields and converts them on demand,
 * through setToUGC, into a new native parameter object. The search mode picks the native
 * constructor: ID mode sends the start and end stop IDs, and any other mode sends the start and
 * end coordinates. The avoid and prefer ID arrays are copied on set and on get, so stored arrays
 * cannot be changed through a caller's reference. The defaults are ID mode, stop IDs of -1, five
 * solutions, a walking ratio of 10, the less-transfer tactic and no preference.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Point2D;

import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 公交换乘分析参数设置类。 通过该类提供的属性和方法，来设置公交换乘分析中分析的起点和终点站点、乘坐公交的模式、交通策略等各种公交换乘分析需要的参数。
 */
public class TransferAnalystParameter {
	private TransferSearchMode m_searchMode;
	private TransferPreference m_preference;
	private TransferTactic m_tactic;
	/**
	 * Number of solutions requested; findTransferLines overwrites it with 5.
	 */
	private int m_transferResultCount;
	private long m_startStopID;
	private long m_endStopID;
	private Point2D m_startPosition;
	private Point2D m_endPosition;
	private double m_walkingRatio;
	private long[] m_evadeStopIDs;
	private long[] m_evadeLineIDs;
	private long[] m_priorStopIDs;
	private long[] m_priorLineIDs;
	/**
	 * Departure time, of which only the hour and minute reach native code.
	 */
	private Date m_time;
	/**
	 * The stop datasets are null in both constructors and have no setter here, so setToUGC passes
	 * 0 for them.
	 */
	private DatasetVector m_startStopDataset;
	private DatasetVector m_endStopDataset;
	private String m_weightName;

	/**
	 * 公交换乘参数类的无参构造函数，参数保持默认值。
	 */
	public TransferAnalystParameter() {
		m_searchMode = TransferSearchMode.ID;
		m_startStopID = -1;
		m_startStopDataset = null;
		m_endStopID = -1;
		m_endStopDataset = null;
		m_startPosition = Point2D.getEMPTY();
		m_endPosition = Point2D.getEMPTY();
		m_weightName = "";
		m_transferResultCount = 5;
		m_walkingRatio = 10;
		m_tactic = TransferTactic.LESS_TRANSFER;
		m_preference = TransferPreference.NONE;
		m_time = null;
	}

	/**
	 * 公交换乘参数类的带参构造函数，数据与另一个参数类保持一样。
	 * 
	 * @param transferAnalystParameter
	 *            公交换乘分析参数。
	 */
	public TransferAnalystParameter(TransferAnalystParameter transferAnalystParameter) {
		// Copies through the setters, so each ID array is cloned twice, once by the source getter
		// and once by the setter. The positions are copied into new Point2D objects, while the
		// stop datasets and weight name are not copied. A null argument throws
		// NullPointerException.
		this.setSearchMode(transferAnalystParameter.getSearchMode());
		this.setPreference(transferAnalystParameter.getPreference());
		m_startStopDataset = null;
		m_endStopDataset = null;
		this.setStartStopID(transferAnalystParameter.getStartStopID());
		this.setEndStopID(transferAnalystParameter.getEndStopID());
		m_startPosition = new Point2D(transferAnalystParameter.getStartPosition());
		m_endPosition = new Point2D(transferAnalystParameter.getEndPosition());
		this.setSolutionCount(transferAnalystParameter.getSolutionCount());
		this.setWalkingRatio(transferAnalystParameter.getWalkingRatio());
		this.setEvadeLines(transferAnalystParameter.getEvadeLines());
		this.setEvadeStops(transferAnalystParameter.getEvadeStops());
		this.setPriorLines(transferAnalystParameter.getPriorLines());
		this.setPriorStops(transferAnalystParameter.getPriorStops());
		this.setTravelTime(transferAnalystParameter.getTravelTime());
		this.setTactic(transferAnalystParameter.getTactic());
	}

	/**
	 * 获取分析的起始站点的ID。
	 * 
	 * @return 分析的起始站点的ID。
	 */
	public long getStartStopID() {
		return m_startStopID;
	}

	/**
	 * 设置分析的起始站点的ID。
	 * 
	 * @param value
	 *            起始点所在的站点数据集中对应的ID。
	 */
	public void setStartStopID(long value) {
		m_startStopID = value;
	}

	/**
	 * 获取分析的终点站点的ID。
	 * 
	 * @return 分析的终点站点的ID。
	 */
	public long getEndStopID() {
		return m_endStopID;
	}

	/**
	 * 设置分析的终点站点的ID。
	 * 
	 * @param value
	 *            终点所在的站点数据集中对应的ID。
	 */
	public void setEndStopID(long value) {
		m_endStopID = value;
	}

	/**
	 * 获取几何点算法场景的起点位置。
	 * 
	 * @return 几何点算法场景的起点位置。
	 */
	public Point2D getStartPosition() {
		return m_startPosition;
	}

	/**
	 * 设置几何点算法场景的起点位置。
	 * 
	 * @param value
	 *            传入的起点几何类型。
	 */
	public void setStartPosition(Point2D value) {
		// Stores the given point itself, not a copy. setToUGC reads its X and Y outside ID mode,
		// so it must be non-null there.
		m_startPosition = value;
	}

	/**
	 * 获取几何点算法场景的终点位置。
	 * 
	 * @return 几何点算法场景的终点位置。
	 */
	public Point2D getEndPosition() {
		return m_endPosition;
	}

	/**
	 * 设置几何点算法场景的终点位置。
	 * 
	 * @param value
	 *            传入的终点几何类型。
	 */
	public void setEndPosition(Point2D value) {
		m_endPosition = value;
	}

	/**
	 * 获取换乘路径返回的个数。
	 * 
	 * @return 换乘路径返回的个数。
	 */
	public int getSolutionCount() {
		return m_transferResultCount;
	}

	/**
	 * 设置换乘路径返回的个数。
	 * 
	 * @param value
	 *            换乘路径个数。
	 */
	public void setSolutionCount(int value) {
		m_transferResultCount = value;
	}

	/**
	 * 获取步行限制的倍率。
	 * 
	 * @return 步行限制倍率。
	 */
	public double getWalkingRatio() {
		return this.m_walkingRatio;
	}

	/**
	 * 设置步行限制的倍率。 当起点或者终点距离站点的距离不为零时，会生成两点到站点的步行距离。若步行距离大于步行的基础阈值的des倍，则将该线作为可行线集合中的线，
	 * 用来当作换乘分析的循环。在该过程中，des的倍率默认为10，即基础步行的步行阈值为1000米，des的值为10。
	 * 
	 * @param value
	 *            步行限制倍率。
	 */
	public void setWalkingRatio(double value) {
		m_walkingRatio = value;
	}

	/**
	 * 获取该次搜索的搜索模式。
	 * 
	 * @return 该次搜索的搜索模式。
	 */
	public TransferSearchMode getSearchMode() {
		return m_searchMode;
	}

	/**
	 * 设置该次搜索的搜索模式。
	 * 
	 * @param value
	 *            搜索模式。
	 */
	public void setSearchMode(TransferSearchMode value) {
		m_searchMode = value;
	}

	/**
	 * 获取选择的交通策略。
	 * 
	 * @return 选择的交通策略。
	 */
	public TransferTactic getTactic() {
		return m_tactic;
	}

	/**
	 * 设置偏好。
	 * 
	 * @param value
	 *            设置偏好。
	 */
	public void setPreference(TransferPreference value) {
		m_preference = value;
	}

	/**
	 * 获取偏好。
	 * 
	 * @return 偏好。
	 */
	public TransferPreference getPreference() {
		return m_preference;
	}

	/**
	 * 设置选择的交通策略。
	 * 
	 * @param value
	 *            交通策略。
	 */
	public void setTactic(TransferTactic value) {
		m_tactic = value;
	}

	/**
	 * 获取回避的站点。
	 * 
	 * @return 需回避的站点ID数组。
	 */
	public long[] getEvadeStops() {
		// Returns a copy, so edits to the result do not reach this parameter; null stays null.
		if (null != m_evadeStopIDs) {
			return m_evadeStopIDs.clone();
		}
		return null;
	}

	/**
	 * 设置回避的站点。
	 * 
	 * @param value
	 *            需回避的站点ID数组。
	 */
	public void setEvadeStops(long[] value) {
		if (value == null) {
			m_evadeStopIDs = null;
		} else {
			int count = value.length;
			// Copied element by element, so later edits to the caller's array do not affect this
			// parameter. An empty array stays empty rather than becoming null.
			m_evadeStopIDs = new long[count];
			for (int j = 0; j < count; j++) {
				m_evadeStopIDs[j] = value[j];
			}
		}
	}

	/**
	 * 获取回避的线。
	 * 
	 * @return 需回避的线ID数组。
	 */
	public long[] getEvadeLines() {
		if (m_evadeLineIDs != null) {
			return m_evadeLineIDs.clone();
		} else {
			return null;
		}
	}

	/**
	 * 设置回避的线。
	 * 
	 * @param value
	 *            需回避的线ID数组。
	 */
	public void setEvadeLines(long[] value) {
		if (value == null) {
			m_evadeLineIDs = null;
		} else {
			int count = value.length;
			m_evadeLineIDs = new long[count];
			for (int j = 0; j < count; j++) {
				m_evadeLineIDs[j] = value[j];
			}
		}

	}

	/**
	 * 获取优先的站点。
	 * 
	 * @return 优先的站点ID数组。
	 */
	public long[] getPriorStops() {
		if (null != m_priorStopIDs) {
			return m_priorStopIDs.clone();
		}
		return null;
	}

	/**
	 * 设置优先站点，换乘路径中尽量优先经过这些站点。
	 * 
	 * @param value
	 *            优先的站点ID数组。
	 */
	public void setPriorStops(long[] value) {
		if (value == null) {
			m_priorStopIDs = null;
		} else {
			int count = value.length;
			m_priorStopIDs = new long[count];
			for (int j = 0; j < count; j++) {
				m_priorStopIDs[j] = value[j];
			}
		}
	}

	/**
	 * 获取优先的线。
	 * 
	 * @return 优先的线ID数组。
	 */
	public long[] getPriorLines() {
		if (m_priorLineIDs != null) {
			return m_priorLineIDs.clone();
		}
		return null;
	}

	/**
	 * 设置优先的线，换乘路径中尽量优先经过这些线。
	 * 
	 * @param value
	 *            优先的线ID数组。
	 */
	public void setPriorLines(long[] value) {
		if (value == null) {
			m_priorLineIDs = null;
		} else {
			int count = value.length;
			m_priorLineIDs = new long[count];
			for (int j = 0; j < count; j++) {
				m_priorLineIDs[j] = value[j];
			}
		}
	}

	/**
	 * 获取预期的出发时间。
	 * 
	 * @return 预计的出发时间。
	 */
	public Date getTravelTime() {
		return m_time;
	}

	/**
	 * 设置预期的出发时间。
	 * 
	 * @param time
	 *            预计的出发时间。
	 */
	public void setTravelTime(Date time) {
		m_time = time;
	}

	/**
	 * Builds a new native parameter object from the current fields on each call and hands the
	 * handle to the caller.
	 */
	long setToUGC() {
		long start = 0;
		if (null != m_startStopDataset) {
			start = InternalHandle.getHandle(m_startStopDataset);
		}

		long end = 0;
		if (null != m_endStopDataset) {
			end = InternalHandle.getHandle(m_endStopDataset);
		}

		// Hour and minute stay -1 when no travel time is set. Otherwise they come from a calendar
		// in the default time zone; a time at 08:30 local gives 8 and 30.
		int hour = -1;
		int minute = -1;
		if (null != m_time) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(m_time);
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
		}
		long handle = 0;
		// ID mode passes the stop IDs and leaves the positions out, while every other mode passes
		// the positions and no IDs. m_tactic, m_searchMode and m_preference must be non-null
		// because their values are read.
		if (m_searchMode == TransferSearchMode.ID) {
			handle = TransferAnalystParameterNative.jni_New1(m_startStopID, start, m_endStopID, end, m_weightName, m_transferResultCount, m_walkingRatio, m_tactic.value(),
					m_searchMode.value(), m_preference.value(), m_evadeStopIDs, m_evadeLineIDs, m_priorStopIDs, m_priorLineIDs, hour, minute);
		} else {
			handle = TransferAnalystParameterNative.jni_New2(start, end, m_startPosition.getX(), m_startPosition.getY(), m_endPosition.getX(), m_endPosition.getY(), m_weightName,
					m_transferResultCount, m_walkingRatio, m_tactic.value(), m_searchMode.value(), m_preference.value(), m_evadeStopIDs, m_evadeLineIDs, m_priorStopIDs, m_priorLineIDs,
					hour, minute);
		}
		return handle;
	}
}
