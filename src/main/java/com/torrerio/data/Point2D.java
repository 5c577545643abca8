package com.torrerio.data;

/**
* 点类，该类的对象表示一个点，该点由一对坐标对表示，点的值类型为 double，位数为 64 位。
* 点类中提供了获取和设置 Point 对象的坐标值，和比较两个点对象是否相等等方法。
*/
public class Point2D
{
	public double x;
	public double y;

	/**
	 * @功能：构造一个空的点对象。
	 */
	public Point2D()
	{
		// Both coordinates are set to Toolkit.DBL_MIN_VALUE, which marks an empty point; isEmpty
		// and getEMPTY use the same marker.
		x = Toolkit.DBL_MIN_VALUE;
		y = Toolkit.DBL_MIN_VALUE;
	}

	/**
	 * @功能：构造一个点对象。
	 * @param x 点的 X 坐标
	 * @param y 点的 Y 坐标
	 */
	public Point2D(double x, double y)
	{		
		this.x = x;
		this.y = y;
	}

	/**
	 * @功能：构造一个点对象。
	 * @param point 构造 Point2D 对象的已有 Point2D 对象。
	 */
	public Point2D(Point2D point)
	{
		// A null source point throws NullPointerException here.
		this(point.getX(), point.getY());
	}
	
	/**
	 * This returns a new instance on every call, so changing the result does not affect other
	 * empty points.
	 */
	public final static Point2D getEMPTY() {
		    return new Point2D(Toolkit.DBL_MIN_VALUE, Toolkit.DBL_MIN_VALUE);
	}
	
	public boolean isEmpty() {
		boolean isEmpty = false;		
		// A point counts as empty only when both coordinates lie within 1e-10 of the marker value,
		// so a point with just one marker coordinate is not empty.
		if ((Toolkit.isZero(x - (Toolkit.DBL_MIN_VALUE), -0.0000000001, 0.0000000001)) && (Toolkit.isZero(y - (Toolkit.DBL_MIN_VALUE), -0.0000000001, 0.0000000001))) {
			isEmpty = true;	
		}
		return isEmpty;
	  }

	/**
	 * @功能：获取点的 X 坐标。
	 * @return 点的 X 坐标值。
	 */
	public double getX()
	{
		return x;
	}

	/**
	 * @功能：设置点的 X 坐标。
	 * @param x 点的 X 坐标值。
	 */
	public void setX(double x)
	{
		this.x = x;
	}
	
	/**
	 * @功能：获取点的 Y 坐标。
	 * @return 点的 Y 坐标值。
	 */
	public double getY()
	{
		return y;
	}

	/**
	 * @功能：设置点的 Y 坐标。
	 * @param y 点的 Y 坐标值。
	 */
	public void setY(double y)
	{
		this.y = y;
	}
	
	/**
	 * @功能：克隆当前点，返回一个新的点，新点与原来的点内容完全一样。
	 * @return 创建的新点。
	 */
	public Point2D clone()
	{
		return new Point2D(this);
	}

	/**
	 * @功能：比较两个点对象是否相等，如果相等，则返回 true，否则返回false。
	 * @param obj 要比较的点对象。
	 * @return 比较结果，相等返回 true，否则返回false。
	 */
	public boolean equals(Object obj)
	{
		if(obj == null)
		{
			return false;
		}

		if(!(obj instanceof Point2D))
		{
			return false;
		}

		Point2D pnt = (Point2D)obj;

		// Equality uses Toolkit.isZero on the coordinate differences instead of exact comparison,
		// so hashCode is the same for every point.
		if(Toolkit.isZero(x - pnt.getX() ) &&
			Toolkit.isZero(y - pnt.getY() ))
		{
			return true;
		}

		return false;
	}

	/**
	 * @功能：判断两个Point2D对象是否相等，如果相等，则返回 true，否则返回 false。
	 * @param p2d 要比较的点对象。
	 * @return 比较结果，相等返回true，否则返回false。
	 */
	public boolean equals(Point2D p2d)
	{
        if (p2d == null)
        {
            return false;
        }
		
		if(Toolkit.isZero(x - p2d.getX() ) &&
		  Toolkit.isZero(y - p2d.getY() ))
		{
			return true;
		}

		return false;
	}

	public int hashCode()
	{
		// equals compares coordinates within a tolerance, so no hash built from the coordinate
		// values can stay consistent with it; every point therefore shares the same hash value.
		return 0;
	}
	
	/**
	 * @功能：返回此点坐标的上限值。
	 * @param p2d 指定带有浮点坐标的二维点。
	 * @return 一个 Point2D 对象，该对象包含给定点的上限值。
	 */
	public static Point2D ceiling(Point2D p2d) {
		double resultX = Math.ceil(p2d.getX());
		double resultY = Math.ceil(p2d.getY());
		return new Point2D(resultX, resultY);
	  }

	/**
	 * @功能：将二维点的坐标四舍五入为最接近的整数值。
	 * @param p2d 指定带有浮点坐标的二维点。
	 * @return 一个 Point2D 对象，该对象包含给定点的四舍五入的值。
	 */
	public static Point2D round(Point2D p2d) {
		// Math.round rounds halves up, so -2.5 becomes -2.0 and 2.5 becomes 3.0, and the long it
		// returns is widened back to double.
		double resultX = Math.round(p2d.getX());
		double resultY = Math.round(p2d.getY());
		return new Point2D(resultX, resultY);
	  }

	/**
	 * @功能：返回点的给定坐标的下限值。 
	 * @param p2d 指定带有浮点坐标的二维点。
	 * @return 一个 Point2D 对象，该对象包含给定点的下限值。
	 */
	public static Point2D floor(Point2D p2d) {
		double resultX = Math.floor(p2d.getX());
		double resultY = Math.floor(p2d.getY());
		return new Point2D(resultX, resultY);
	}

	public void offset(double offsetX, double offsetY) {
		// Offsetting changes this point in place; the static ceiling, round and floor methods
		// return new points instead.
		this.x += offsetX;
		this.y += offsetY;
	}

	/**
	 * @功能：返回该对象的字符串表示。
	 */
	public String toString()
	{
		return "{X=" + x + ",Y=" + y + "}";
	}
}
