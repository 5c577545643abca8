package com.torrerio.mapping;

/**
 * Base of a layer's additional display settings (vector, grid, image, NetCDF).
 */
public abstract class LayerSetting {

	/**
	 * LayerSettingGrid returns GRID, but throws first if its bound layer has been disposed.
	 */
	public abstract LayerSettingType getType();

	/**
	 * Drops the link to the native objects of the owning layer.
	 */
	abstract void clearHandle();
}
