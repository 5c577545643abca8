/*
 * Lets this package wrap a long handle as a GeoCompound by forwarding it to
 * GeoCompound.creatInstance.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoCompound;

class InternalGeoCompound extends GeoCompound {
	private InternalGeoCompound() {
	}

	public final static GeoCompound createInstance(long handle) {
		return GeoCompound.creatInstance(handle);
	}

}
