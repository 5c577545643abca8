package com.torrerio.data;

/**
  * <p>
 *  PointEPS 类对测量记录的描述用于电子平板数据的读取
 * </p>
 **/
public class PointEPS
{
	/**
	  * <p>
     * PointEPS的构造函数。
	 * </p>
     *
	  **/
    public PointEPS()
    {
    	// Defaults give the origin, type None and an empty name, so equals and hashCode work
    	// without any setter being called.
    	this.coordX = 0;
    	this.coordY = 0;
    	this.coordZ = 0;
    	this.pointType = PointEPSType.None;
    	this.pointName = "";
    }
    /**
	  * <p>
	 * PointEPS的构造函数。
	 * </p>
	 * @param dx double 朝向东方的坐标值
	 * @param dy double 朝向北方的坐标值
	 * @param dz double 相对于基准面的高程
	 * @param ept PointEPSType 测量方法的类型
	 * @param strName String 地形点的名称
	  **/
    public PointEPS(double dx, double dy, double dz, PointEPSType ept, String strName)
    {
        coordX = dx;
        coordY = dy;
        coordZ = dz;
        pointType = ept;
        pointName = strName;
    }
	/**
	  * <p>
    * 获取或设置 朝向东方的坐标值。
    *
    * </p>
    * @return double 朝向东方的坐标值
	  **/
    public double getX()
    {
        return coordX;
    }
    public void setX(double value)
    {
        coordX = value;
    }

	/**
	  * <p>
    * 获取或设置朝向北方的坐标值。
    *
    * </p>
    * @return double 朝向北方的坐标值
	  **/
    public double getY()
    {
        return coordY;
    }
    public void setY(double value)
    {
        coordY = value;
    }
	/**
	  * <p>
   * 获取地形点在特定基准面上的高程。
   *
   * </p>
   * @return double 地形点高程
	  **/
    public double getZ()
    {
        return coordZ;
    }
    public void setZ(double value)
    {
        coordZ = value;
    }
	/**
	  * <p>
   * 获取或设置地形点的类型，PointEPSType指定了地形测量方法的类型。
   *
   * </p>
   * @return PointEPSType类型的对象
	  **/
    public PointEPSType getType()
    {
        return pointType;
    }
    public void setType(PointEPSType value)
    {
        pointType = value;
    }
	/**
	  * <p>
   * 获取或设置地形点的名称。
   *@return String 地形点的名称
   * </p>
	  **/
    public String getName()
    {
        return pointName;
    }
    public void setName(String value)
    {
        pointName = value;
    }

    @Override
    public int hashCode() {
		// Standard 17/31 multiply-and-add hash over the type and name. equals compares the
		// coordinates within a tolerance, so no hash of their values could agree with it.
		final int hashInitial = 17;
		final int hashRatio = 31;

		int h = hashInitial;
		// Throws NullPointerException if the type was set to null.
		h = hashRatio * h + pointType.hashCode();
		// A null name hashes as 0.
		h = hashRatio * h + (pointName != null ? this.pointName.hashCode() : 0);

		return h;
	}

    @Override
	public boolean equals(Object obj) {

    	if (obj == null)
		{
			return false;
		}

		if (!(obj instanceof PointEPS))
		{
			return false;
		}

		// Coordinates compare with Toolkit.isZero tolerance, so points that differ by a tiny
		// amount still count as equal; type and name must match exactly.
		return Toolkit.isZero(this.coordX - ((PointEPS) obj).getX()) &&
		       Toolkit.isZero(this.coordY - ((PointEPS) obj).getY()) &&
		       Toolkit.isZero(this.coordZ - ((PointEPS) obj).getZ()) &&
		       this.pointType.equals(((PointEPS) obj).getType()) &&
		       this.pointName.equals(((PointEPS) obj).getName());
	}

	private double coordX;
	private double coordY;
	private double coordZ;
	private PointEPSType pointType;
	private String pointName;

}
