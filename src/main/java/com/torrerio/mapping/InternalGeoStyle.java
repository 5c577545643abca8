/*
 * Exposes GeoStyle's handle operations to this package. It can build a style from a long handle,
 * clear, change or refresh its handle, and reset it. Each call goes unchanged to the GeoStyle
 * static method of the same name.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

class InternalGeoStyle extends GeoStyle {
	private InternalGeoStyle() {
	}

	public final static GeoStyle createInstance(long handle) {
		return GeoStyle.createInstance(handle);
	}

	public final static void clearHandle(GeoStyle gs) {
		GeoStyle.clearHandle(gs);
	}

	public final static void changeHandle(GeoStyle gs, long newHandle) {
		GeoStyle.changeHandle(gs, newHandle);
	}

	public final static void refreshHandle(GeoStyle gs, long newHandle) {
		GeoStyle.refreshHandle(gs, newHandle);
	}

	public final static void reset(GeoStyle gs) {
		GeoStyle.reset(gs);
	}

}
