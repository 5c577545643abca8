/*
 * Static bridges to Geometry's protected factory and clearHandle for this package; the private
 * constructor keeps it from being created.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.Geometry;

/**
 * Gives this package Geometry's handle helpers; never instantiated.
 */
abstract class InternalGeometry extends Geometry {
	private InternalGeometry() {
	}

	public static Geometry createInstance(long handle) {
		return Geometry.internalCreateInstance(handle);
	}

	public static void clearHandle(Geometry geometry) {
		Geometry.clearHandle(geometry);
	}
}
