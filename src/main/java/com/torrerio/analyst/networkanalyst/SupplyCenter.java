/*
 * Value object for one resource supply center: type, ID, resource value and maximum weight. A new
 * center starts with ID -1, zero values and type NULL. The copy constructor copies all four
 * fields. The setters reject a null type and negative resource or weight values.
 */
package com.torrerio.analyst.networkanalyst;

/**
 * <p>
 * 资源供给中心类
 * </p>
 */
public class SupplyCenter {

	private SupplyCenterType type;
	private int id;
	private double resourceValue;
	private double maxWeight;

	public SupplyCenter() {
		this.id = -1;
		this.resourceValue = 0;
		this.maxWeight = 0;
		this.type = SupplyCenterType.NULL;
	}

	public SupplyCenter(SupplyCenter supplyCenter) {
		if (supplyCenter == null) {
			String message = InternalResource.loadString("supplyCenter", "Global_ArgumentNull", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalArgumentException(message);
		}

		this.id = supplyCenter.id;
		this.maxWeight = supplyCenter.maxWeight;
		this.resourceValue = supplyCenter.resourceValue;
		this.type = supplyCenter.type;
	}

	/**
	 * 获取资源供给中心的类型。
	 * 
	 * @return SupplyCenterType 资源供给中心的类型
	 */
	public SupplyCenterType getType() {
		return type;
	}

	/**
	 * 设置资源供给中心的类型。
	 * 
	 * @param type
	 *            : SupplyCenterType
	 */
	public void setType(SupplyCenterType type) {
		if (type == null) {
			String message = InternalResource.loadString("type", "Global_ArgumentNull", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalArgumentException(message);
		}

		this.type = type;
	}

	/**
	 * 获取资源供给中心的 ID。
	 * 
	 * @return int 资源供给中心的 ID
	 */
	public int getID() {
		return id;
	}

	/**
	 * 设置资源供给中心的 ID。
	 * 
	 * @param value
	 *            : int
	 */
	public void setID(int value) {
		// No range check; any int, including the default -1, is accepted.
		id = value;
	}

	/**
	 * 获取资源供给中心的最大资源量。
	 * 
	 * @return double 资源供给中心的最大资源量
	 */
	public double getMaxWeight() {
		return maxWeight;
	}

	/**
	 * 设置资源供给中心的最大资源量。
	 * 
	 * @param value
	 *            : double
	 */
	public void setMaxWeight(double value) {
		// Zero is allowed; a negative value such as -0.5 throws IllegalStateException, not
		// IllegalArgumentException.
		if (value < 0) {
			String message = InternalResource.loadString("SetMaxWeight(double value)", "SupplyCenters_MaxWeightShouldNotBeNegative", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalStateException(message);
		}

		this.maxWeight = value;
	}

	/**
	 * 获取资源供给中心的供给资源值。
	 * 
	 * @return double 资源供给中心的供给资源值
	 */
	public double getResourceValue() {
		return resourceValue;
	}

	/**
	 * 设置资源供给中心的供给资源值。
	 * 
	 * @param value
	 *            : double
	 */
	public void setResourceValue(double value) {
		// Same rule as setMaxWeight: zero passes and any negative value throws
		// IllegalStateException.
		if (value < 0) {
			String message = InternalResource.loadString("SetMaxWeight(double value)", "SupplyCenter_ResourceValueShouldNotBeNegative", "networkanalyst_resources"); //$NON-NLS-1$
			throw new java.lang.IllegalStateException(message);
		}

		this.resourceValue = value;
	}

}
