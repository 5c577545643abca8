package com.torrerio.analyst.navigation;

import com.torrerio.data.Point2D;

/**
*
* GPS 数据，用于记录输入的 GPS 点信息，包括点和时间戳。
*
*/
public class GPSData {

	/**
	 * There is no default point, so m_point stays null until setPoint is called.
	 */
	private Point2D m_point; // GPS 数据对应的点
	private int m_timeValue; // GPS 数据点对应的时间戳

	/// <summary>
	/// 构造新对象
	/// </summary>
	public GPSData() {
		this.m_timeValue = 0;
	}

	/// <summary>
	/// 拷贝构造函数。用指定的实例作为当前实例，复制它的属性。
	/// </summary>
	/// <param name="value"> 要复制的目标 GPSData 对象</param>
	public GPSData(GPSData value) {
		// The point reference is shared with the source rather than deep-copied. Passing null
		// throws NullPointerException.
		this.m_point = value.getPoint();
		this.m_timeValue = value.getTimeValue();
	}

	/// <summary>
	/// 设置 GPS 数据对应的点值
	/// </summary>
	public void setPoint(Point2D value) {
		this.m_point = value;
	}

	/**
	 * 获取 GPS 数据对应的点值
	 *
	 * @return
	 */
	public Point2D getPoint() {
		return this.m_point;
	}

	/**
	 * 获取 GPS 数据点对应的时间戳
	 * 
	 * @return
	 */
	public int getTimeValue() {
		return this.m_timeValue;
	}

	/**
	 * 设置 GPS 数据点对应的时间戳
	 * 
	 * @param value
	 */
	public void setTimeValue(int value) {
		this.m_timeValue = value;
	}
};
