package com.torrerio.data;

/**
 * <p>
 * 点值对象
 * </p>
 */
// ----------------------------------------------------------------------
// PointM类： 带M值的点坐标类型，包括点的X，Y，M
// ----------------------------------------------------------------------

public class PointM {

	/**
	 * <p>
	 * 获取一个表示不存在的点对象，其X,Y,M 都为 -Double.MAX_VALUE。主要用于判断点对象的有效性。
	 * <p/>
	 */
	public static final PointM getEMPTY() {

		// A new object every call, so callers may modify the result without affecting others.
		return new PointM(-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
	}

	private double coordX;
	private double coordY;
	private double coordM;

	/**
	 * <p>
	 * 点值的构造函数。 创建一个空的 PointM。
	 * <p/>
	 */
	public PointM() {
		// The default point is the empty marker, so isEmpty is true until a coordinate is set.
		this.coordX = -Double.MAX_VALUE;
		this.coordY = -Double.MAX_VALUE;
		this.coordM = -Double.MAX_VALUE;
	}

	/**
	 * <p>
	 *
	 * 用指定的x坐标值、y坐标值、m坐标值构造函数。
	 *
	 * </p>
	 *
	 * @param coord_x
	 *            x坐标值。
	 * @param coord_y
	 *            y坐标值。
	 * @param coord_m
	 *            double值。
	 *            <p>
	 *
	 */
	public PointM(double coord_x, double coord_y, double coord_m) {
		this.coordX = coord_x;
		this.coordY = coord_y;
		this.coordM = coord_m;
	}

	/**
	 * <p>
	 * 判断点坐标是否为空。如果点的X,Y,M 都为 -Double.MAX_VALUE，则认为点为空。
	 *
	 * </p>
	 *
	 * @return boolean类型的值。
	 *
	 */
	public boolean isEmpty() {
		boolean isEmpty = false;

		// -Double.MAX_VALUE minus itself is exactly 0, so this matches the empty marker; any
		// ordinary coordinate is far outside the 1E-10 band.
		if (Toolkit.isZero(getX() - -Double.MAX_VALUE, -1E-10, 1E-10)
		    && Toolkit.isZero(getY() - -Double.MAX_VALUE, -1E-10, 1E-10)
		    && Toolkit.isZero(getM() - -Double.MAX_VALUE, -1E-10, 1E-10)) {
			isEmpty = true;
		}

		return isEmpty;
	}

	/**
	 * <p>
	 *
	 * 获取或设置x坐标值。
	 *
	 * </p>
	 *
	 * @return double类型的值。
	 *
	 */
	public double getX() {
		return this.coordX;
	}

	public void setX(double value) {
		this.coordX = value;
	}

	/**
	 * <p>
	 *
	 * 获取或设置y坐标值。
	 *
	 * </p>
	 *
	 * @return double类型的值。
	 *
	 */
	public double getY() {
		return this.coordY;
	}

	public void setY(double value) {
		this.coordY = value;
	}

	/**
	 * <p>
	 *
	 * 获取或设置m坐标值。
	 *
	 * </p>
	 *
	 * @return double类型的值。
	 *
	 */
	public double getM() {
		return this.coordM;
	}

	public void setM(double value) {
		this.coordM = value;
	}

	/**
	 * <p>
	 * 通过一个已知的 PointM 构建一个新的 PointM 。
	 *
	 * </p>
	 *
	 * @param pointM
	 *            欲复制的 PointM 。
	 *            <p>
	 *
	 */
	public PointM(PointM pointM) {
		// Throws NullPointerException when the source point is null.
		this(pointM.getX(), pointM.getY(), pointM.getM());
	}

	/**
	 * <p>
	 * 深度拷贝当前PointM对象。
	 *
	 * </p>
	 *
	 * @return 返回对PointM对象的拷贝。
	 *
	 */
	@Override
	public PointM clone() {

		return new PointM(this);
	}

	/**
	 * <p>
	 * 判断 PointM 对象相等
	 *
	 * </p>
	 *
	 * @param obj
	 *            object.
	 *
	 * @return 两个对象相等返回true,否则返回false。
	 *
	 */
	@Override
	public boolean equals(Object obj) {
		boolean isEquals = false;

		if (obj == null) {
			isEquals = false;
		} else {
			if (!(obj instanceof PointM)) {
				isEquals = false;
			} else {
				PointM pointM = (PointM) obj;

				// Equality uses Toolkit.isZero tolerance, so near-identical points compare equal.
				if (Toolkit.isZero(this.coordX - pointM.getX())
				    && Toolkit.isZero(this.coordY - pointM.getY())
				    && Toolkit.isZero(this.coordM - pointM.getM())) {
					isEquals = true;
				}
			}
		}

		return isEquals;
	}

	/**
	 * <p>
	 * 获取当前对象的哈希码
	 * </p>
	 *
	 * @return 返回当前对象的哈希码。
	 *
	 */
	@Override
	public int hashCode() {
		// equals compares coordinates within a tolerance, so no hash built from the coordinate
		// values can stay consistent with it; every point therefore shares the same hash value.
		return 0;
	}

	/**
	 * <p>
	 * 获取当前对象的字符串表示形式。
	 * </p>
	 *
	 * @return 返回当前对象的字符串表示形式。
	 *
	 */
	@Override
	public String toString() {
		return "{X=" + this.coordX + ",Y=" + this.coordY + ",M=" + this.coordM + "}";
	}
}
