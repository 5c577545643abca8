/*
 * Fixed supply-center types. SupplyResult.getType maps native integers back to these through the
 * second value, which here equals the first.
 */
package com.torrerio.analyst.networkanalyst;

public class SupplyCenterType extends com.torrerio.data.Enum {
	private SupplyCenterType(int value, int iUGCValue) {
		super(value, iUGCValue);
	}

	public static final SupplyCenterType NULL = new SupplyCenterType(0, 0);
	public static final SupplyCenterType OPTIONALCENTER = new SupplyCenterType(1, 1);
	public static final SupplyCenterType FIXEDCENTER = new SupplyCenterType(2, 2);
}
