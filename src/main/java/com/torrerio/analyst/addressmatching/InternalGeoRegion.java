/*
 * Lets code in this package call GeoRegion's static changeHandle, passing a region and a new
 * native handle, through a subclass.
 */
package com.torrerio.analyst.addressmatching;

import com.torrerio.data.GeoRegion;

class InternalGeoRegion extends GeoRegion
{
	public static final void changeHandle(GeoRegion geoRegion, long regionHandle)
	{
		GeoRegion.changeHandle(geoRegion, regionHandle);
	}
}
