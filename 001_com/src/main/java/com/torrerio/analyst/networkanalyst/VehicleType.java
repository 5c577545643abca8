/*
 * Declares two fixed constants on the shared Enum base, ASCENDING and DESCENDING, each with
 * matching value and index, 0 and 1.
 */
package com.torrerio.analyst.networkanalyst;

class VehicleType extends com.torrerio.data.Enum
{
	private  VehicleType(int value, int index) {

		super(value, index);
	}

	/// <summary>
	/// 上坡方向。
	/// </summary>
	public final static VehicleType ASCENDING = new VehicleType(0,0);

	/// <summary>
	/// 下坡方向。
	/// </summary>
	public final static VehicleType DESCENDING = new VehicleType(1,1);
}
