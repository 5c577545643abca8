/*
 * Forwards clearing a GeoRegion's handle to GeoRegion.clearHandle; the constructor is public, so
 * instances can be made.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoRegion;

class InternalGeoRegion extends GeoRegion {

	public InternalGeoRegion() {
	}

	public final static void clearHandle(GeoRegion region) {
		GeoRegion.clearHandle(region);
	}

}
