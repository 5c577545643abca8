package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.GeoLine;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;

import java.util.Calendar;
import java.util.Date;

/**
 * 换乘路线集合类。
 * <p>
 * 该类管理与换乘线路相关的信息，主要包含以下信息：线路路径及其相关信息
 * </p>
 */
public class TransferGuideItem {
	/**
	 * 获取换乘路径中的阻力。
	 */
	private double m_weight = 0;
	/**
	 * 获取换乘线路的长度。
	 */
	private double m_distance = 0;
	/**
	 * 获取换乘线路的费用。
	 */
	private double m_fare = 0;
	/**
	 * 获取换乘线路的行驶时间。
	 */
	private double m_time = 0;
	/**
	 * 获取换乘线路的路径。
	 */
	private GeoLine m_geoLine = null;
	/**
	 * 获取换乘起始站点的坐标。
	 */
	private Point2D m_startPoint2D = null;
	/**
	 * 获取换乘终止站点的坐标。
	 */
	private Point2D m_endPoint2D = null;
	/**
	 * 获取换乘线路经过的起始站点的索引。
	 */
	private int m_startIndex;
	/**
	 * 获取换乘线路经过的终止站点的索引。
	 */
	private int m_endIndex;
	/**
	 * 获取换乘线路的类型
	 */
	private int m_LineType;
	/**
	 * 判断该线路项是否为步行线路。
	 */
	private boolean m_isWalk;
	/**
	 * 获取经过的站点数目。
	 */
	private int m_passCount;
	/**
	 * 获取换乘线路名称。
	 */
	private String m_lineName = "";
	/**
	 * 获取换乘线路的起始站点名。
	 */
	private String m_startName = "";
	/**
	 * 获取换乘线路的终止站点名。
	 */
	private String m_endName = "";

	/**
	 * 获取换乘线路的别名。
	 */
	private String m_lineNameEx = "";
	/**
	 * 获取换乘起始站点的别名。
	 */
	private String m_startNameEx = "";
	/**
	 * 获取换乘终止站点的别名。
	 */
	private String m_endNameEx = "";
	
	/**
	 * 获取换乘线路首班时间
	 */
	private Date m_firstTime = null;
	
	/**
	 * 获取换乘线路末班时间
	 */
	private Date m_lastTime = null;

	/**
	 * 数据类，不对外使用
	 * 
	 * @param transferGuideItmeHandle 换乘线路中其中一项handle
	 */
	TransferGuideItem(long transferGuideItmeHandle) {
		getFromUGC(transferGuideItmeHandle);
	}
	/**
	 * 获取该换乘项的路线名称。
	 * 当为步行项时，本属性返回空字符串。
	 * @return 换乘项近乘路名称
	 */
	public String getLineName() {
		return m_lineName;
	}
	/**
	 * 获取换乘项在该条线路中的起始站点名称。
	 * 当为步行项时，本属性返回空字符串。
	 * @return 获得该条换乘项的起始站点名
	 */
	public String getStartName() {
		return m_startName;
	}
	/**
	 * 获取换乘项在该条线路中的终止站点名称。
	 * 当为步行项时，本属性返回空字符串。
	 * @return 获取换乘线路的终止站点名。
	 */
	public String getEndName() {
		return m_endName;
	}
	/**
	 *获取该换乘项在该条线路中的起始站点索引。
	 *当为步行项时，本属性返回 －1。
	 * @return 获取换乘线路经过的起始站点的索引。
	 */
	public int getStartIndex() {
		return m_startIndex;
	}
	/**
	 * 获取该换乘项在该条线路中的终止站点索引。
	 * 当为步行项时，本属性返回－1。
	 * @return 返回换乘线路经过的终止站点的索引。
	 */
	public int getEndIndex() {
		return m_endIndex;
	}
	/**
	 * 获取该换乘项起始站点和终止站点之间经过的站点数。
	 * 当为步行项时，本属性返回－1。
	 * @return 获取经过的站点。
	 */
	public int getPassStopCount() {
		return m_passCount;
	}
	/**
	 * 获取该换乘项的起始站点的坐标。
	 * @return 返回换乘起始站点的坐标。
	 */
	public Point2D getStartPosition() {
		return m_startPoint2D;
	}
	/**
	 * 获取该换乘项的终止站点的坐标。
	 * @return 返回换乘终止站点的坐标。
	 */
	public Point2D getEndPosition() {
		return m_endPoint2D;
	}
	/**
	 * 获取该换乘项的距离。
	 * @return 返回换乘线路的长度。
	 */
	public double getDistance() {
		return m_distance;
	}
	/**
	 * 获取该换乘项的费用。
	 * @return 返回换乘线路的费用
	 */
	public double getFare() {
		return m_fare;
	}
	/**
	 * 获取该换乘项的行车时间。
	 * @return 返回换乘线路的行驶时间。
	 */
	public double getTime() {
		return m_time;
	}
	/**
	 * 判断换乘项是否为步行。
	 * @return 步行线路项。
	 */
	public boolean isWalking() {
		return m_isWalk;
	}
	/**
	 * 获取该换乘项的路径。
	 * @return 换乘点集合对象
	 */
	public GeoLine getRoute() {
		return m_geoLine;
	}
	 /**
	 * 返回该换乘项所属线路的类型。
	 * @return 换乘线路的类型。
	 */
	public int getLineType() {
		return m_LineType;
	}
	
	/**
	 * 获取换乘线路首班时间，日期部分固定为2000年1月1日
	 */
	public Date getFirstTime() {
		return m_firstTime;
	}

	/**
	 * 获取换乘线路末班时间，日期部分固定为2000年1月1日
	 */
	public Date getLastTime() {
		return m_lastTime;
	}
	

	/**
	 * 数据类，不对外使用。
	 * 
	 * @param guideItemHandle 换乘点集合对象的参数
	 */
	private void getFromUGC(long guideItemHandle) {
		// route
		long lineHandle = TransferGuideItemNative.jni_GetRoute(guideItemHandle);

		if (lineHandle != 0) {
			// The wrapper is marked not disposable so the native route stays owned by the item.
			GeoLine geoLine = (GeoLine) InternalGeometry.createInstance(lineHandle);
			InternalHandleDisposable.setIsDisposable(geoLine, false);
			// Only the first part is kept, copied into a new GeoLine; a route with no parts leaves
			// m_geoLine null.
			if (geoLine.getPartCount() > 0) {
				Point2Ds tempPoints = geoLine.getPart(0);
				m_geoLine = new GeoLine(tempPoints);
			}

		}

		// walking
		m_isWalk = TransferGuideItemNative.jni_IsWalking(guideItemHandle);
		// get start position
		double[] t_x_y = new double[2];
		TransferGuideItemNative.jni_GetStartPosition(guideItemHandle, t_x_y);
		m_startPoint2D = new Point2D(t_x_y[0], t_x_y[1]);
		// get end position
		TransferGuideItemNative.jni_GetEndPosition(guideItemHandle, t_x_y);
		m_endPoint2D = new Point2D(t_x_y[0], t_x_y[1]);

		m_startIndex = TransferGuideItemNative.jni_GetStartIndex(guideItemHandle);
		m_endIndex = TransferGuideItemNative.jni_GetEndIndex(guideItemHandle);
		m_passCount = TransferGuideItemNative.jni_GetPassStopCount(guideItemHandle);

		// get lineName start name end name
		m_lineName = TransferGuideItemNative.jni_GetLineName(guideItemHandle);
		m_startName = TransferGuideItemNative.jni_GetStartName(guideItemHandle);
		m_endName = TransferGuideItemNative.jni_GetEndName(guideItemHandle);
		// alias name
		m_lineNameEx = TransferGuideItemNative.jni_GetLineNameEx(guideItemHandle);
		m_startNameEx = TransferGuideItemNative.jni_GetStartNameEx(guideItemHandle);
		m_endNameEx = TransferGuideItemNative.jni_GetEndNameEx(guideItemHandle);

		// get segment weight
		m_time = TransferGuideItemNative.jni_GetTime(guideItemHandle);
		m_fare = TransferGuideItemNative.jni_GetFare(guideItemHandle);
		m_distance = TransferGuideItemNative.jni_GetDistance(guideItemHandle);

		m_LineType = TransferGuideItemNative.jni_GetLineType(guideItemHandle);

		// get first and last time as {hour, minute}
		int[] tmpArray = TransferGuideItemNative.jni_GetFirstTime(guideItemHandle);

		if (tmpArray != null) {
			Calendar cTemp = Calendar.getInstance();
			// The date is fixed at 1 January 2000 in the default time zone, and seconds are 0.
			// Milliseconds keep the current value from getInstance.
			cTemp.set(2000, 0, 1, tmpArray[0], tmpArray[1], 0);

			m_firstTime = cTemp.getTime();
		}

		tmpArray = TransferGuideItemNative.jni_GetLastTime(guideItemHandle);

		if (tmpArray != null) {
			Calendar cTemp = Calendar.getInstance();
			cTemp.set(2000, 0, 1, tmpArray[0], tmpArray[1], 0);

			m_lastTime = cTemp.getTime();
		}
	}
	/**
	 *获取该换乘线路别名。
	 * @return 返回换乘线路的别名。
	 */
	public String getLineAliasName() {
		return m_lineNameEx;
	}
	/**
	 *获取该换乘线路中换乘起始站的别名。
	 * @return 返回换乘起始站点的别名。
	 */
	public String getStartAliasName() {
		return m_startNameEx;
	}
	/**
	 * 获取换乘线路终止站点的别名。
	 * 当为步行线路时，该属性返回空字符串。
	 * @return 获取换乘线路终止站点的别名。
	 */
	public String getEndAliasName() {
		return m_endNameEx;
	}

}
