/*
 * Lets this package create a Geometry from a native handle; never instantiated.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry;

abstract class InternalGeometry extends Geometry
{
	private InternalGeometry()
	{
		super();
	}
	public final static Geometry createInstance(long handle)
	{
		return Geometry.internalCreateInstance(handle);
	}
}
