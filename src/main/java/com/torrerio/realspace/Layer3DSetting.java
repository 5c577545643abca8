package com.torrerio.realspace;

/**
 * The additional setting of a 3D layer, of the kind its dataset needs. A setting bound to a
 * layer counts as disposed once that layer has been disposed; a setting made on its own is bound
 * to no layer.
 */
public abstract class Layer3DSetting {
	/**
	 * The layer this setting belongs to; null for a setting made on its own.
	 */
	Layer3D m_Layer3D;

	public abstract Layer3DSettingType getType();

	/**
	 * Takes the values of another setting of the same type.
	 */
	abstract void reset(Layer3DSetting layer3DSetting);

	/**
	 * Detaches the setting from its layer when the layer is disposed.
	 */
	abstract void clearHandle();

	/**
	 * Whether the layer this setting is bound to has been disposed.
	 */
	boolean isDisposed() {
		// A setting with no layer is never disposed. Once clearHandle has set m_Layer3D to null,
		// this returns false again.
		return m_Layer3D != null && InternalHandle.getHandle(m_Layer3D) == 0;
	}
}
