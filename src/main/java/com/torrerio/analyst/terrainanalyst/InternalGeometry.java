/*
 * Gives this package a way to build a Geometry from a native handle through
 * Geometry.internalCreateInstance.
 */
package com.torrerio.analyst.terrainanalyst;

import com.torrerio.data.Geometry;

abstract class InternalGeometry extends Geometry {

	private InternalGeometry() {
	}

	static Geometry createInstance(long handle) {
		return Geometry.internalCreateInstance(handle);
	}
}
