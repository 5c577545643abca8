/*
 * Exposes GeoRegion's static clearHandle and refreshHandle here; both then call
 * makeSureNativeObjectLive on the region after the handle has already changed.
 */
package com.torrerio.data.processing;

import com.torrerio.data.GeoRegion;

class InternalGeoRegion extends GeoRegion
{
	public InternalGeoRegion()
	{
		super();
	}

	public static final void clearHandle( GeoRegion geoRegion )
	{
		GeoRegion.clearHandle(geoRegion);
		InternalHandleDisposable.makeSureNativeObjectLive(geoRegion);
	}
	
	public static final void refreshHandle(GeoRegion geoRegion, long handle)
	{
		GeoRegion.refreshHandle(geoRegion, handle);
		InternalHandleDisposable.makeSureNativeObjectLive(geoRegion);
	}
}
