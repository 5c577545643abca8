package com.torrerio.data;

import java.io.Serializable;

/**
 * Point3D 是用于描述三维空间内的点坐标类。
 * <p>
 * Point3D 是用于描述三维空间内的点坐标类。一个点拥有 x、 y 和 z三个属性。
 *
 */

public class Point3D implements Serializable {

    /**
     * Kept fixed so that serialized forms stay readable across builds.
     */
    private static final long serialVersionUID = -2363193838356327729L;

    /**
     * 空点
     */
    public static final Point3D getEMPTY() {
        // Returns a new instance on every call, so callers can change the result without affecting
        // later empty points.
        return new Point3D(-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
    }

    /**
     * 点的X坐标
     */
    public double x;
    /**
     * 点的Y坐标
     */
    public double y;
    /**
     * 点的Z坐标
     */
    public double z;

    public Point3D() {

    }

    /**
     * 用给定的三个坐标值构造一个 Point3D 对象。
     *
     * @param x 点的 x 坐标。
     * @param y 点的 y 坐标。
     * @param z 点的 z 坐标。
     */
    public Point3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * 用给定点的三个坐标值构造一个 Point3D 对象。
     *
     * @param pt 用于构建 Point3D 的点对象。
     */
    public Point3D(Point3D pt) {
        this(pt.getX(), pt.getY(), pt.getZ());
    }

    /**
     * 获取当前点的 x 坐标。
     */
    public double getX() {
        return this.x;
    }

    /**
     * 设置当前点的 x 坐标。
     */
    public void setX(double value) {
        this.x = value;
    }

    /**
     * 获取当前点的 y 坐标。
     */
    public double getY() {
        return this.y;
    }

    /**
     * 设置当前点的 y 坐标。
     */
    public void setY(double value) {
        this.y = value;
    }

    /**
     * 获取当前点的 z 坐标。
     */
    public double getZ() {
        return this.z;
    }

    /**
     * 设置当前点的 z 坐标。
     */
    public void setZ(double value) {
        this.z = value;
    }

    /**
     * 根据给定的坐标值设置当前点的三个坐标值
     */
    public void setValue(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * 判断当前点是否是空点。
     */
    public boolean isEmpty() {
        boolean empty = false;
        // A point counts as empty only when all three coordinates are within 1e-10 of
        // -Double.MAX_VALUE, as built by getEMPTY.
        if (Toolkit.isZero(this.getX() - -Double.MAX_VALUE, -1e-10, 1e-10)
                && Toolkit.isZero(this.getY() - -Double.MAX_VALUE, -1e-10, 1e-10)
                && Toolkit.isZero(this.getZ() - -Double.MAX_VALUE, -1e-10, 1e-10)) {
            empty = true;
        }
        return empty;
    }

    /**
     * 判断当前点是否是零。
     *
     * @return 如果为零，返回 true，否则返回 false。
     */
    public boolean isZero() {
        return (Toolkit.isZero(this.x) && Toolkit.isZero(this.y) && Toolkit.isZero(this.z));
    }

    @Override
    public Point3D clone() {
        // The copy constructor copies the coordinate values, so the clone is independent of this
        // point.
        return new Point3D(this);
    }


    /**
     * 返回大于或等于 point 对象的最小整数坐标的点
     * @param point 需进行取整运算的点
     */
    public static Point3D ceiling(Point3D point) {
        double x = Math.ceil(point.getX());
        double y = Math.ceil(point.getY());
        double z = Math.ceil(point.getZ());
        return new Point3D(x, y, z);
    }

    /**
     * 返回小于或等于 point 对象的最大整数坐标的点
     * @param point 需进行取整运算的点
     */
    public static Point3D floor(Point3D point) {
        double x = Math.floor(point.getX());
        double y = Math.floor(point.getY());
        double z = Math.floor(point.getZ());
        return new Point3D(x, y, z);
    }

    /**
     * 将当前点的坐标移动指定距离。
     */
    public void offset(double dx, double dy, double dz) {
        this.x += dx;
        this.y += dy;
        this.z += dz;
    }

    /**
     * 返回 point 各点坐标值四舍五入取整后的点。
     * @param point 需进行运算处理的点
     */
    public static Point3D round(Point3D point) {
        // Math.round returns a long, which is widened back to double. Halves round upward, so -2.5
        // becomes -2 and 2.5 becomes 3.
        double x = Math.round(point.getX());
        double y = Math.round(point.getY());
        double z = Math.round(point.getZ());
        return new Point3D(x, y, z);
    }

    @Override
    public String toString() {
        return "{X=" + this.x + ",Y=" + this.y + ",Z=" + this.z + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        if (!(obj instanceof Point3D)) {
            return false;
        }

        Point3D other = (Point3D) obj;
        if (Toolkit.isZero(this.x - other.getX()) && Toolkit.isZero(this.y - other.getY())
                && Toolkit.isZero(this.z - other.getZ())) {
            return true;
        }

        return false;
    }

    /**
     * 检测两个Point3D点是否相等
     */
    public boolean equals(Point3D point) {
        if (null == point) {
            return false;
        }
        if (Toolkit.isZero(this.x - point.getX()) && Toolkit.isZero(this.y - point.getY())
                && Toolkit.isZero(this.z - point.getZ())) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // equals compares coordinates within a tolerance, so no hash built from the coordinate
        // values can stay consistent with it; every point therefore shares the same hash value.
        return 0;
    }
}
