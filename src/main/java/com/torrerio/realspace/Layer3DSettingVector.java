package com.torrerio.realspace;

/**
 * The additional setting of a layer of a vector dataset.
 */
public class Layer3DSettingVector extends Layer3DSetting {

	/**
	 * Only the layer is kept. The Layer3Ds argument is not stored, and clearHandle drops the layer
	 * again.
	 */
	Layer3DSettingVector(Layer3D layer3D, Layer3Ds layer3Ds) {
		m_Layer3D = layer3D;
	}

	@Override
	public Layer3DSettingType getType() {
		return Layer3DSettingType.VECTOR;
	}

	/**
	 * The setting holds no values of its own, so there is nothing to take over.
	 */
	@Override
	void reset(Layer3DSetting layer3DSetting) {
	}

	@Override
	void clearHandle() {
		m_Layer3D = null;
	}
}
