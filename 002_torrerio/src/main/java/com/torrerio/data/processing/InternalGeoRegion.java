/*
 * Wraps GeoRegion's clearHandle and refreshHandle as static calls, each followed by
 * makeSureNativeObjectLive on the same region.
 */
package com.torrerio.data.processing;

import com.torrerio.data.GeoRegion;

class InternalGeoRegion extends GeoRegion {

	public InternalGeoRegion() {
	}
	
	public final static void clearHandle(GeoRegion geoRegion) {
		GeoRegion.clearHandle(geoRegion);
		
		InternalHandleDisposable.makeSureNativeObjectLive(geoRegion);
    }
	
	public final static void refreshHandle(GeoRegion geoRegion,long handle) {
		GeoRegion.refreshHandle(geoRegion, handle);
		
		InternalHandleDisposable.makeSureNativeObjectLive(geoRegion);		
	}	
}
