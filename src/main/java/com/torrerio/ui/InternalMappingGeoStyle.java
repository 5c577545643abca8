/*
 * Forwards native style handles to GeoStyle.createInstance and GeoStyle.clearHandle from this
 * package; the private constructor keeps this subclass from being instantiated.
 */
package com.torrerio.ui;

import com.torrerio.data.GeoStyle;

//@formatter:off
//
//	Internal 类，非公开。
//
class InternalMappingGeoStyle extends GeoStyle {

	private InternalMappingGeoStyle() {
	}

	public static final GeoStyle createInstance(long styleHandle) {
		return GeoStyle.createInstance(styleHandle);
	}

	public static final void clearHandle(GeoStyle internalHandleInterface) {
		GeoStyle.clearHandle(internalHandleInterface);
	}
}
