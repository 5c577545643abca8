/*
 * Wraps a handle as a Geometry for this package through Geometry's internal factory.
 */
package com.torrerio.analyst.trafficanalyst;

import com.torrerio.data.Geometry;

abstract class InternalGeometry extends Geometry {
	/**
	 * The private constructor and abstract modifier leave only the static method usable.
	 */
	private InternalGeometry()
	{
		
	}

	public static final Geometry createInstance(long handle)
	{
		return Geometry.internalCreateInstance(handle);
	}
}
