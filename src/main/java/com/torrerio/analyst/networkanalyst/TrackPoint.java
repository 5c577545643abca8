package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Point2D;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 点集-时间的信息类。
 * </p>
 * 
 */
public class TrackPoint implements Serializable {

	private static final long serialVersionUID = 8445700414875113791L;

	/**
	 * Point2D and Date are mutable; the getters, setters and copy constructor share references
	 * instead of copying.
	 */
	private Point2D point;
	private Date time;
	private int key;

	public TrackPoint() {
		time = null;
	}

	public TrackPoint(TrackPoint data) {
		// Shallow copy: the new point shares the same point and time objects with the source. A
		// null argument throws NullPointerException.
		this.point = data.getPoint();
		this.time = data.getTime();
		this.key = data.getKey();
	}

	public TrackPoint(Point2D point, Date time) {
		// Unlike setPoint(), this constructor copies the point, so later changes to the argument
		// do not affect this object.
		this.point = new Point2D(point);
		this.time = time;
		this.key = 0;
	}

	/**
	 * The arguments are boxed Doubles; a null value throws NullPointerException during unboxing.
	 */
	public TrackPoint(Double x, Double y, Date time) {
		this.point = new Point2D(x, y);
		this.time = time;
		this.key = 0;
	}

	/**
	 * <p>
	 * 设置点坐标。
	 * </p>
	 * 
	 * @param value
	 *            点坐标
	 * @return 设置了点坐标的信息类
	 */
	public TrackPoint setPoint(Point2D value) {
		this.point = value;

		return this;
	}

	/**
	 * <p>
	 * 获取点坐标。
	 * </p>
	 * 
	 * @return Point2D 点坐标
	 */
	public Point2D getPoint() {
		return this.point;
	}

	/**
	 * <p>
	 * 设置时间
	 * </p>
	 * 
	 * @param value
	 *            时间
	 * @return 设置了时间的信息类
	 */
	public TrackPoint setTime(Date value) {
		this.time = value;

		return this;
	}

	/**
	 * <p>
	 * 获取时间
	 * </p>
	 * 
	 * @return Date 时间
	 */
	public Date getTime() {
		return this.time;
	}

	public TrackPoint setKey(int value) {
		this.key = value;
		return this;
	}

	public int getKey() {
		return this.key;
	}

}
