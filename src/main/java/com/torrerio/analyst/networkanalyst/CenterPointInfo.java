package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;

/**
 * <p>
 * 中心点类，用于设置mTSP分析中的分析点,是该分析的必要参数。
 * </p>
 */
public class CenterPointInfo {
	/**
	 * @exclude
	 */
	private long m_handle;

	/**
	 * @exclude
	 */
	protected long getHandle() {
		// Builds a fresh native object from the current ID and point on each call; the previous
		// handle is overwritten, not released.
		m_handle = VRPAnalystInfoNative.jni_SetCenterPointInfo(m_ID, m_pnt.getX(),m_pnt.getY());
		return m_handle;
	}

	private int m_ID;
	private Point2D m_pnt;

	/**
	 * <p>
	 * 构造一个 CenterPointInfo 对象。
	 * </p>
	 */
	public CenterPointInfo() {
		// -1 marks an ID not yet set; setCenterID accepts only values of 0 or more.
		m_ID = -1;
		m_pnt = new Point2D(0, 0);
	}

	/**
	 * <p>
	 * 使用指定的 CenterPointInfo 创建一个 CenterPointInfo 对象。
	 * </p>
	 * 
	 * @param info
	 *            需要复制的 CenterPointInfo 对象。
	 */
	public CenterPointInfo(CenterPointInfo info) {
		m_ID = info.m_ID;
		// The point is shared with the source, not copied.
		m_pnt = info.m_pnt;
	}

	/**
	 * <p>
	 * 获取中心点的ID值。
	 * </p>
	 * 
	 * @return ID值。
	 */
	public int getCenterID() {
		return m_ID;
	}

	/**
	 * <p>
	 * 设置中心点ID,必须是在中心点列表中唯一标识中心点的ID。
	 * </p>
	 * 
	 * @param value
	 *            中心点的编号。
	 */
	public void setCenterID(int value) {
		if (value < 0) {
			String message = InternalResource.loadString("ID",
					"Global_IDShouldGreaterThanZero",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		m_ID = value;
	}

	/**
	 * <p>
	 * 获取中心点的坐标。
	 * </p>
	 * 
	 * @return 中心点坐标。
	 */
	public Point2D getCenterPoint() {
		return m_pnt;
	}

	/**
	 * <p>
	 * 设置中心点的坐标。
	 * </p>
	 * 
	 * @param value
	 *            中心点坐标。
	 */
	public void setCenterPoint(Point2D value) {
		m_pnt = value;
	}
}
