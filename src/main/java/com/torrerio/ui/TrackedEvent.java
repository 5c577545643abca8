package com.torrerio.ui;

import com.torrerio.data.Geometry;

import java.util.EventObject;

/**
 * 该类封装了TrackedListener 使用的事件数据。此 TrackedEvent
 * 对象将被传送给从 MapControl 接收事件通知的 Tracked 事件的每个侦听器。
 **/

public class TrackedEvent extends EventObject {

	/**
	 * Length, angle, azimuth and area are final measurements of the geometry once tracking has
	 * ended.
	 */
	private double length;
	private double angle;
	private double azimuth;
	private double area;
	/**
	 * The geometry is stored as given, without a copy.
	 */
	private Geometry geometry;

	/**
	 * 
	 * @param source
	 *            事件源
	 * @param geometry
	 *            绘制完毕的几何对象
	 * @param length
	 *            跟踪结束后geometry属性的LineLength值
	 * @param angle
	 *            跟踪结束后geometry属性的Angle值。
	 * @param azimuth
	 *            跟踪结束后geometry属性的Azimuth值。
	 * @param area
	 *            跟踪结束后geometry属性的Area值。
	 */
	public TrackedEvent(Object source, Geometry geometry, double length,
			double angle, double azimuth, double area) {
		super(source);
		this.length = length;
		this.angle = angle;
		this.azimuth = azimuth;
		this.area = area;
		this.geometry = geometry;

	}

	/**
	 * 获取绘制完毕的几何对象
	 * 
	 * @return 几何对象
	 */
	public Geometry getGeometry() {
		return geometry;
	}

	/**
	 * 获取跟踪结束后geometry属性的LineLength值
	 * 
	 * @return LineLength值。
	 */
	public double getLength() {
		return length;
	}

	/**
	 * 获取跟踪结束后geometry属性的Angle值。
	 * 
	 * @return Angle值
	 */
	public double getAngle() {
		return angle;
	}

	/**
	 * 获取跟踪结束后geometry属性的Azimuth值。
	 * 
	 * @return Azimuth值
	 */
	public double getAzimuth() {
		return azimuth;
	}

	/**
	 * 获取跟踪结束后geometry属性的Area值。
	 * 
	 * @return Area值
	 */
	public double getArea() {
		return area;
	}

	/**
	 * 获取对象的字符串表示。
	 * @return 对象的字符串表示
	 */
	public String toString() {
		// The key for length is spelled as shown, so any code that parses this string depends on
		// that spelling.
		return "{Angle=" + angle + ",Area=" + area + ",Azimuth=" + azimuth
				+ ",Lenght=" + length + "}";
	}

	/**
	 * The setters are protected so only the package or a subclass can adjust the measures after
	 * construction; the geometry has no setter.
	 */
	protected void setArea(double area) {
		this.area = area;
	}

	protected void setLength(double length) {
		this.length = length;
	}

	protected void setAngle(double angle) {
		this.angle = angle;
	}

	protected void setAzimuth(double azimuth) {
		this.azimuth = azimuth;
	}

}
