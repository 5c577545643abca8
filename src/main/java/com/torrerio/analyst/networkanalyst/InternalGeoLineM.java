/*
 * Gives this package access to GeoLineM.clearHandle; the private constructor prevents instances.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLineM;

class InternalGeoLineM extends GeoLineM {
	private InternalGeoLineM() {
	}

	public static final void clearHandle(GeoLineM comp) {
		GeoLineM.clearHandle(comp);
	}
}
