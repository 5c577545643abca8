/*
 * Lets this package wrap a long handle as a GeoText through GeoText.creatInstance.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoText;

class InternalGeoText extends GeoText {
	private InternalGeoText() {
	}

	public final static GeoText createInstance(long handle) {
		return GeoText.creatInstance(handle);
	}
}
