package com.torrerio.data;

/**
 * 3D model geometry, such as the model of a 3D marker symbol.
 */
public class GeoModel extends Geometry3D {

	/**
	 * Wraps a native model it does not own.
	 */
	GeoModel(long handle) {
		setHandle(handle, false);
	}
}
