/*
 * Forwards creating a geometry from a native handle, and clearing a geometry's handle, to
 * Geometry's internal methods so this package can call them.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.Geometry;

abstract class InternalGeometry extends Geometry {
	private InternalGeometry() {
	}

	public static final Geometry createInstance(long handle) {
		return Geometry.internalCreateInstance(handle);
	}

	public static void clearHandle(Geometry geometry) {
		Geometry.clearHandle(geometry);
	}
}
