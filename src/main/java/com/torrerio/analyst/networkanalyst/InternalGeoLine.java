/*
 * Gives this package access to GeoLine.clearHandle by forwarding to it.
 */
package com.torrerio.analyst.networkanalyst;

import com.torrerio.data.GeoLine;

class InternalGeoLine extends GeoLine {
	public static final void clearHandle(GeoLine comp) {
		GeoLine.clearHandle(comp);
	}
}
