package com.torrerio.data;

/**
 * <pre> 
 * 该类定义了参数化点的结构，包含点的位置和属性信息。
 * </pre>
 */
public class PointParametric {
	// 点在二维或三维空间中的坐标值
	private double coordX;
	private double coordY;
	private double coordZ;

	// 点的类型
	private PointParametricType type;
	// 点的名称
	private String name;

	/**
	 * <pre> 
	 * 构造函数
	 * </pre>
	 */
	public PointParametric() {
		this.coordX = 0.0;
		this.coordY = 0.0;
		this.coordZ = 0.0;
		this.type = PointParametricType.None;
		// Defaults to an empty name and type None, so a point built this way can be hashed and
		// compared.
		this.name = "";
	}

	/**
	 * <pre> 
	 * 构造函数
	 * </pre>
	 * 
	 * @param x
	 * @param y
	 * @param z
	 * @param type
	 * @param name
	 */
	public PointParametric(double x, double y, double z, PointParametricType type, String name) {
		this.coordX = x;
		this.coordY = y;
		this.coordZ = z;
		this.type = type;
		this.name = name;
	}

	/**
	 * <pre> 
	 * 返回或设置点在二维空间中的横坐标X。
	 * </pre>
	 */
	public double getX() {
		return this.coordX;
	}

	public void setX(double value) {
		this.coordX = value;
	}

	/**
	 * <pre> 
	 * 返回或设置点在二维空间中的纵坐标Y。
	 * </pre>
	 */
	public double getY() {
		return this.coordY;
	}

	public void setY(double value) {
		this.coordY = value;
	}

	/**
	 * <pre> 
	 * 返回或设置点在三维空间中的第三维Z值。
	 * </pre>
	 */
	public double getZ() {
		return this.coordZ;
	}

	public void setZ(double value) {
		this.coordZ = value;
	}

	/**
	 * <pre> 
	 * 返回或设置点的类型。
	 * </pre>
	 */
	public PointParametricType getType() {
		return this.type;
	}

	public void setType(PointParametricType value) {
		this.type = value;
	}

	/**
	 * <pre> 
	 * 返回或设置点的名称。
	 * </pre>
	 */
	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	/**
	 * 覆盖hashCode
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 17;
		// Only type and name are hashed: equals compares the coordinates within a tolerance, so
		// no hash of their values could agree with it.
		// type must be non-null here, so after setType(null) hashCode throws NullPointerException;
		// only name is null-checked.
		result = prime * result + this.type.hashCode();
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
		return result;
	}

	/**
	 * 覆盖equals方法
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof PointParametric))
			return false;
		PointParametric other = (PointParametric) obj;
		// Coordinates are compared through Toolkit.isZero on their difference rather than with ==,
		// and name must be non-null on this object.
		if (Toolkit.isZero(this.coordX - other.getX()) && Toolkit.isZero(this.coordY - other.getY())
				&& Toolkit.isZero(this.coordZ - other.getZ()) && this.type.equals(other.getType())
				&& this.name.equals(other.getName())) {
			return true;
		}
		return false;
	}

}
