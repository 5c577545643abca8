package com.torrerio.data.processing;

import com.torrerio.data.Geometry;

/**
 * Lets this package wrap a native geometry handle in the geometry class of its type.
 */
abstract class InternalGeometry extends Geometry {
	/**
	 * Private constructor, so only the static helper below is usable.
	 */
	private InternalGeometry() {
	}

	public static final Geometry createInstance(long handle) {
		return Geometry.internalCreateInstance(handle);
	}
}
