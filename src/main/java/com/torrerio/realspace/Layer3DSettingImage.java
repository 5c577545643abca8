package com.torrerio.realspace;

/**
 * The additional setting of a layer of a image dataset.
 */
public class Layer3DSettingImage extends Layer3DSetting {

	/**
	 * Only the layer is kept. layer3Ds is ignored, and a null layer gives a setting bound to no
	 * layer.
	 */
	Layer3DSettingImage(Layer3D layer3D, Layer3Ds layer3Ds) {
		m_Layer3D = layer3D;
	}

	@Override
	public Layer3DSettingType getType() {
		return Layer3DSettingType.IMAGE;
	}

	/**
	 * The setting holds no values of its own, so there is nothing to take over.
	 */
	@Override
	void reset(Layer3DSetting layer3DSetting) {
	}

	@Override
	void clearHandle() {
		// With the layer reference gone, isDisposed returns false from here on.
		m_Layer3D = null;
	}
}
