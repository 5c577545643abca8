/*
 * Holds one supply center's ID, resource value, maximum weight and type as plain Java fields, with
 * no native handle. A new center starts with ID -1, zero values and type NULL. The setters reject
 * a null type and negative numbers, so a center built only through this class never holds either.
 * SupplyCenters copies every center it stores through the copy constructor, which takes all four
 * fields.
 */
package com.torrerio.analyst.networkanalyst;

public class SupplyCenter {

	private int m_id;
	private double m_resourceValue;
	private double m_maxWeight;
	private SupplyCenterType m_supplyCenterType;

	public SupplyCenter() {
		m_id = -1;
		m_resourceValue = 0;
		m_maxWeight = 0;
		m_supplyCenterType = SupplyCenterType.NULL;
	}

	/**
	 * Copies field by field; the type reference is shared with the source because type values are
	 * fixed constants.
	 */
	public SupplyCenter(SupplyCenter supplycenter) {
		if (supplycenter == null) {
			String message = InternalResource.loadString("supplyCenter", "Global_ArgumentNull",
					"networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		m_id = supplycenter.m_id;
		m_maxWeight = supplycenter.m_maxWeight;
		m_resourceValue = supplycenter.m_resourceValue;
		m_supplyCenterType = supplycenter.m_supplyCenterType;
	}

	public SupplyCenterType getType() {
		return m_supplyCenterType;
	}

	public void setType(SupplyCenterType supplyCenterType) {
		if (supplyCenterType == null) {
			String message = InternalResource.loadString("type", "Global_ArgumentNull", "networkanalyst_resources");
			throw new IllegalArgumentException(message);
		}
		m_supplyCenterType = supplyCenterType;
	}

	public int getID() {
		return m_id;
	}

	public void setID(int iSupplyCenterID) {
		m_id = iSupplyCenterID;
	}

	public double getMaxWeight() {
		return m_maxWeight;
	}

	public void setMaxWeight(double dMaxWeight) {
		// Zero is accepted. Only values below zero throw, and the field stays unchanged when they
		// do.
		if (dMaxWeight < 0) {
			String message = InternalResource.loadString("SetMaxWeight(double value)",
					"SupplyCenters_MaxWeightShouldNotBeNegative", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		m_maxWeight = dMaxWeight;
	}

	public double getResourceValue() {
		return m_resourceValue;
	}

	public void setResourceValue(double dResourceValue) {
		if (dResourceValue < 0) {
			String message = InternalResource.loadString("SetMaxWeight(double value)",
					"SupplyCenter_ResourceValueShouldNotBeNegative", "networkanalyst_resources");
			throw new IllegalStateException(message);
		}
		m_resourceValue = dResourceValue;
	}
}
