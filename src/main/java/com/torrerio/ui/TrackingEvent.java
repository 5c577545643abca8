package com.torrerio.ui;

import com.torrerio.data.Geometry;

import java.util.EventObject;

/**
 * 该类封装了TrackingListener所使用的事件数据。该TrackingEvent对象将被传送给所有Tracking事件的侦听器， 注册到该事件接收来自MapControl的通知。
 * 
 */
public class TrackingEvent extends EventObject {
	/**
	 * X and Y are the current point; length is the current segment and totalLength the sum over
	 * all segments drawn so far.
	 */
	private double x;
	private double y;
	private double length;
	private double totalLength;
	private double angle;
	private double area;
	private Geometry geometry;
	/**
	 * The constructor argument azimuth is stored in this field.
	 */
	private double currentAzimuth;

	/**
	 * 创建一个TrackingEvent对象，通过指定事件源，x,y,当前线段长度,绘制的线段长度总值,当前角度值，当前面积值创建一个TrackingEvent对象。
	 * 
	 * @param source
	 *            --事件源，即触发该事件的控件。
	 * @param x
	 *            --当前点的X坐标值
	 * @param y
	 *            --当前点的Y坐标值
	 * @param length
	 *            --当前线段长度
	 * @param angle
	 *            --当前角度值
	 * @param azimuth
	 *            --当前方位角度值
	 * @param area
	 *            --当前面积
	 * @param totalLength
	 *            --绘制的线段长度总值
	 * @param geo
	 *            --绘制的几何对象。
	 */
	public TrackingEvent(Object source, double x, double y, double length,
			double angle, double azimuth, double area, double totalLength,
			Geometry geo) {
		super(source);
		this.x = x;
		this.y = y;
		this.length = length;
		this.totalLength = totalLength;
		this.angle = angle;
		this.geometry = geo;
		this.area = area;
		// The parameter order differs from the field order: azimuth comes before area, and
		// totalLength comes before geo.
		this.currentAzimuth = azimuth;
	}

	/**
	 *获取当前X坐标值
	 * 
	 * @return 当前X坐标值
	 */
	public double getX() {
		return x;
	}

	/**
	 *获取当前Y坐标值
	 * 
	 * @return 当前Y坐标值
	 */
	public double getY() {
		return y;
	}

	/**
	 * 获取当前线段长度
	 * 
	 * @return 当前线段长度
	 */
	public double getLength() {
		return length;
	}

	/**
	 * 获取绘制的线段长度总值
	 * 
	 * @return 绘制的线段长度总值
	 */
	public double getTotalLength() {
		return totalLength;
	}

	/**
	 * 获取当前角度值。
	 * 
	 * @return 当前角度值。
	 */
	public double getAngle() {
		return angle;
	}

	/**
	 * 获取当前面积值
	 * 
	 * @return 当前面积值
	 */
	public double getArea() {
		return area;
	}

	/**
	 * 获取绘制的几何对象。
	 * 
	 * @return 绘制的几何对象。
	 */
	public Geometry getGeometry() {
		return geometry;
	}

	/**
	 * 获取当前方位角值。
	 * 
	 * @return 当前方位角值。
	 */
	public double getCurrentAzimuth() {
		return this.currentAzimuth;
	}

	/**
	 * Azimuth is the only value that can be changed after construction.
	 */
	protected void setCurrentAzimuth(double value) {
		this.currentAzimuth = value;
	}

	/**
	 * 获取对象的字符串表示。
	 * @return 对象的字符串表示
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("{CurrentAngle=" + getAngle());
		buffer.append(",CurrentAzimuth=" + getCurrentAzimuth());
		buffer.append(",CurrentLength=" + getLength());
		// The key says TotalArea but the value is getArea(); totalLength is not included in the
		// string.
		buffer.append(",TotalArea=" + getArea());
		buffer.append(",X=" + getX());
		buffer.append(",Y=" + getY() + "}");
		return buffer.toString();
	}
}
