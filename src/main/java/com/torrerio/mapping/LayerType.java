/*
 * Enum-style constants on com.torrerio.data.Enum in which value and code are always equal, and the
 * private constructor fixes the set. Constants 100 through 107 run consecutively, SUBLAYER_MOSAIC
 * stands apart at 900 and SUBLAYER_NONEEDCREATE sits at 0.
 */
package com.torrerio.mapping;

public class LayerType extends com.torrerio.data.Enum {
	private LayerType(int value, int code) {
		super(value, code);
	}

	public static final LayerType SUBLAYER_NONEEDCREATE = new LayerType(0, 0);
	public static final LayerType SUBLAYER_UNKNOWN = new LayerType(100, 100);
	public static final LayerType SUBLAYER_RESTER = new LayerType(101, 101);
	public static final LayerType SUBLAYER_VECTOR = new LayerType(102, 102);
	public static final LayerType SUBLAYER_WEBRASTER = new LayerType(103, 103);
	public static final LayerType SUBLAYER_LAYOUT = new LayerType(104, 104);
	public static final LayerType SUBLAYER_CACHE = new LayerType(105, 105);
	public static final LayerType SUBLAYER_HEATMAP = new LayerType(106, 106);
	public static final LayerType SUBLAYER_GRIDAGGREGATION = new LayerType(107, 107);
	public static final LayerType SUBLAYER_MOSAIC = new LayerType(900, 900);
}
