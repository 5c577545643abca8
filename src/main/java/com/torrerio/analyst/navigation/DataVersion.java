/*
 * Enum-style package-private type with two constants, each passing one number as both its int
 * value and its ugc value.
 */
package com.torrerio.analyst.navigation;

class DataVersion extends com.torrerio.data.Enum {
	private DataVersion(int intValue, int ugcValue) {
		super(intValue, ugcValue);
	}

	/**
	 * 2012 冬版_大中华
	 */
	public static final DataVersion NIG2012WINGREATCHINA = new DataVersion(1, 1);

	/**
	 * 2013 夏版_大中华
	 */
	public static final DataVersion NIG2013SUMGREATCHINA = new DataVersion(2, 2);
}
