/*
 * Forwards Geometry.internalCreateInstance so this package can build a Geometry from a handle.
 */
package com.torrerio.realspace.threeddesigner;

import com.torrerio.data.Geometry;

abstract class InternalGeometry extends Geometry {

	private InternalGeometry() {
		
	}
	
	public final static Geometry createInstance(long handle)
	{
		return Geometry.internalCreateInstance(handle);
	}	

}
