/*
 * Read-only result for one analysed point: its position, the ratio of sunlit time to total time,
 * and a map from the start to the end of each sunlit interval. Instances can only be built inside
 * this package, and the getters return the stored references as given, the map included.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Point3D;

import java.util.Calendar;
import java.util.Map;

public class SunlightAnalysisPointResult {
	/**
	 * 太阳光照时长占总时长的百分比
	 */
	private double sunlightRatio;

	/**
	 * 需要分析的点
	 */
	private Point3D position;

	/**
	 * 统计的日照时间区间信息[key:开始时刻;value:结束时刻]
	 */
	private Map<Calendar, Calendar> sunSpanTime;

	SunlightAnalysisPointResult(double sunlightRatio, Point3D postion,
			Map<Calendar, Calendar> sunSpanTime) {
		this.sunlightRatio = sunlightRatio;
		this.sunSpanTime = sunSpanTime;
		this.position = postion;
	}

	/**
	 * 获取太阳光照时长占总时长的百分比
	 * 
	 * @return 太阳光照时长占总时长的百分比
	 */
	public double getSunlightRatio() {
		return this.sunlightRatio;
	}

	/**
	 * 获取统计的日照时间区间信息[key:开始时刻;value:结束时刻]
	 * 
	 * @return
	 */
	public Map<Calendar, Calendar> getSunSpanTime() {
		return this.sunSpanTime;
	}

	/**
	 * 获取需要分析的点
	 * 
	 * @return 需要分析的点
	 */
	public Point3D getPosition() {
		return this.position;
	}
}
