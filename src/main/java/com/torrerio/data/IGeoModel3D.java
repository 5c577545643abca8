/*
 * Declares conversion to a region or a 3D model, plus a longitude/latitude flag query.
 */
package com.torrerio.data;

	public interface IGeoModel3D
	{
		GeoRegion convertToRegion();

		GeoModel3D convertToGeoModel3D(boolean bLonlat);

		boolean isLonLat();
	}
