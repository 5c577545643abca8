/*
 * A two-constant enumeration of tiling schemes, each passing the same number as value and
 * ugcValue: 0 for Mercator and 1 for geographic.
 */
package com.torrerio.data.processing;

public class TilingSchemeOption extends com.torrerio.data.Enum  {

	private TilingSchemeOption(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 墨卡托
	 */
	public static  final TilingSchemeOption MERCATORTILINGSCHEME = new TilingSchemeOption(0, 0);


	/**
	 * 地理坐标
	 */
	public static final TilingSchemeOption GEOGRAPHICTILINGSCHEME = new TilingSchemeOption(1, 1);


}
