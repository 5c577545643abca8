/*
 * Names the four kinds a 3D layer setting can report, as fixed constants on the shared Enum base.
 */
package com.torrerio.realspace;

/**
 * The kind of the additional setting of a 3D layer.
 */
public final class Layer3DSettingType extends com.torrerio.data.Enum {
	/**
	 * Private, so the four constants below are the only instances; each passes one number as both
	 * value and ugcValue.
	 */
	private Layer3DSettingType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final Layer3DSettingType VECTOR = new Layer3DSettingType(0, 0);

	public static final Layer3DSettingType IMAGE = new Layer3DSettingType(1, 1);

	public static final Layer3DSettingType GRID = new Layer3DSettingType(2, 2);

	public static final Layer3DSettingType VOLUME = new Layer3DSettingType(3, 3);
}
