package com.torrerio.realspace;

/**
 * A 3D layer that shows a map.
 */
public class Layer3DMap extends Layer3D {

	/**
	 * The constructor is package-private, so only code in this package wraps native map layers.
	 */
	Layer3DMap(long handle, Layer3Ds layer3Ds) {
		super(handle, layer3Ds);
	}
}
