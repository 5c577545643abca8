package com.torrerio.ui;

import com.torrerio.data.Geometry;

/**
 * Gives the scene control Geometry's factory; never instantiated.
 */
abstract class InternalRealspaceGeometry extends Geometry {
	private InternalRealspaceGeometry() {
	}

	/**
	 * Wraps a native geometry in the class of its type; null for a 0 handle.
	 */
	public static Geometry createInstance2(long handle) {
		// Callers get the type-specific subclass typed as Geometry and must cast it and check for
		// null.
		return Geometry.internalCreateInstance(handle);
	}
}
