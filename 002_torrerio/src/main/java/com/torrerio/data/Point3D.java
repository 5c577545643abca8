package com.torrerio.data;

import java.io.Serializable;

/**
* <p>Point3D 对象是坐标系中的某个位置对应的坐标，Point3D 对象是由 x、y、z 三个坐标值组成的。x、y 用来确定平面坐标，z 是高程值或高度。
* <p>在 SuperMap 中，该类的实例常被用于获取或设置某个空间位置点的位置信息。
*/
public class Point3D implements Serializable  {
	private static final long serialVersionUID = -2363193838356327729L;
	public double x,y,z;
	
	/**
     * @return 返回值类型为 Point3D 的无效值。使用该值设置 Point3D 的实例，即可创建无效的 Point3D.
     */
	public static final Point3D getEMPTY(){
		// Returns a new instance on each call, so callers may change the result without affecting
		// later empty points.
		return new Point3D(-Double.MAX_VALUE,-Double.MAX_VALUE,-Double.MAX_VALUE);
	}

	/**
     * 创建一个 Point3D 类的新实例。
     */
	public Point3D(){
		super();
		// The default point is the empty sentinel, not the origin.
		this.x = -Double.MAX_VALUE;
		this.y = -Double.MAX_VALUE;
		this.z = -Double.MAX_VALUE;
	}

	/**
     * 设置 Point3D 的初始值，包括 x、y、z 三个维度
     * @param x 指定的 x 坐标。
     * @param y 指定的 y 坐标。
     * @param z 指定的 z 坐标。
     */
	public Point3D(double x,double y,double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
     * copy构造函数
     * @param pt 源对象
     */
	public Point3D(Point3D pt) {
		// Reads through the getters, so a null argument throws NullPointerException.
		this(pt.getX(), pt.getY(), pt.getZ());
	}

	public double getX(){
		return this.x;
	}

	public void setX(double value){
		this.x = value;
	}

	public double getY(){
		return this.y;
	}

	public void setY(double value){
		this.y = value;
	}

	public double getZ(){
		return this.z;
	}

	public void setZ(double value){
		this.z = value;
	}

	/**
     * @return 判断 Point3D 是否为空。
     */
	public boolean isEmpty(){
		boolean isEmpty=false;
		// A point counts as empty only when all three coordinates sit at -Double.MAX_VALUE, the
		// sentinel set by the no-argument constructor and getEMPTY; one coordinate alone at that
		// value still reads as not empty.
		if (Toolkit.isZero(getX() - (-Double.MAX_VALUE), -1e-10, 1e-10) && Toolkit.isZero(getY() - (-Double.MAX_VALUE), -1e-10, 1e-10) && Toolkit.isZero(getZ() - (-Double.MAX_VALUE), -1e-10, 1e-10)) {
			isEmpty = true;
		}
		return isEmpty;
	}
	
	/**
     * 克隆一个 Point3D 对象。
     */
	@Override
	public Point3D clone() {
		return new Point3D(this);
	}

	/**
     * 对 x、y、z 的值进行向上取整操作得到一个新的 Point3D。
     * @param pt 需要进行向上取整操作的 Point3D。
     * @return 返回向上取整后得到的 Point3D。
     */
	public static Point3D ceiling(Point3D pt) {
		// Math.ceil keeps -Double.MAX_VALUE unchanged, so an empty point stays empty; the same
		// holds for floor.
		double x = Math.ceil(pt.getX());
		double y = Math.ceil(pt.getY());
		double z = Math.ceil(pt.getZ());
		Point3D point = new Point3D(x, y, z);
		return point;
	}

	/**
     * 对 x、y、z 的值进行向下取整操作得到一个新的 Point3D。
     * @param pt 需要进行向下取整的 Point3D。
     * @return 返回向下取整后得到的 Point3D。
     */
	public static Point3D floor(Point3D pt) {
		double x = Math.floor(pt.getX());
		double y = Math.floor(pt.getY());
		double z = Math.floor(pt.getZ());
		Point3D point = new Point3D(x, y, z);
		return point;
	}
	
	/**
     * 移动 Point3D
     * @param dx 沿 x 轴移动的距离。
     * @param dy 沿 y 轴移动的距离。正数表示沿 y 轴正方向移动，而负数则表示沿 y 轴负方向移动。
     * @param dz 沿 z 轴移动的距离。正数表示沿 z 轴正方向移动，而负数则表示沿 z 轴负方向移动。
     */
	public void offset(double dx, double dy, double dz) {
		x += dx;
		y += dy;
		z += dz;
	}

	/**
     * 对 x、y、z 的值进行四舍五入操作得到一个新的 Point3D。
     * @param pt 需要进行四舍五入操作的 Point3D。
     * @return 返回四舍五入后得到的 Point3D。
     */
	public static Point3D round(Point3D pt) {
		// Math.round returns a long, so each coordinate is clamped to the long range, and an empty
		// point (all -Double.MAX_VALUE) comes back as Long.MIN_VALUE values that isEmpty no longer
		// reports as empty.
		double x = Math.round(pt.getX());
		double y = Math.round(pt.getY());
		double z = Math.round(pt.getZ());
		Point3D point = new Point3D(x, y, z);
		return point;
	}
	
	/**
     * 输出 Point3D 的值
     */
	@Override
	public String toString() {
		return "{X=" + x + ",Y=" + y + ",Z=" + z + "}";
	}
	
	/**
	 * 判断两个 Point3D 的实例是否相等。
	 * @param obj 需要与当前的 Point3D 的实例作比较的另一个 Point3D 实例。
     * @return 如果两个 Point3D 的实例相等，则返回 true，否则返回 false。
     */
	@Override
	public boolean equals(Object obj) {
		// Accepts any Point3D, including subclasses, and compares coordinates through
		// Toolkit.isZero rather than exact equality.
		if (obj == null) return false;
        if (!(obj instanceof Point3D)) return false;
        Point3D point3D = (Point3D) obj;
        if (Toolkit.isZero(this.x - point3D.getX()) && Toolkit.isZero(this.y - point3D.getY()) && Toolkit.isZero(this.z - point3D.getZ())) {
            return true;
        }
        return false;
	}
	
	/**
	 * 判断两个 Point3D 的实例是否相等。
	 * @param point3D 需要与当前的 Point3D 的实例作比较的另一个 Point3D 实例。
     * @return 如果两个 Point3D 的实例相等，则返回 true，否则返回 false。
     */
	public boolean equals(Point3D	point3D) {
		if (point3D == null) return false;
		if (Toolkit.isZero(this.x - point3D.getX()) && Toolkit.isZero(this.y - point3D.getY()) && Toolkit.isZero(this.z - point3D.getZ())) {
			return true;
		}
		return false;
	}

	/**
	 * 获取当前 Point3D 的哈希值。
     * @return 当前 Point3D 的哈希值。
     */
	@Override
	public int hashCode() {
		// equals compares coordinates within a tolerance, so no hash built from the coordinate
		// values can stay consistent with it; every point therefore shares the same hash value.
		return 0;
	}
}
