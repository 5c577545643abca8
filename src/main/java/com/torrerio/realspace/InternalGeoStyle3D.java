/*
 * Exposes GeoStyle3D's static handle helpers to this package by forwarding each call unchanged to
 * the GeoStyle3D method of the same name.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoStyle3D;

class InternalGeoStyle3D extends GeoStyle3D {
	/**
	 * Private, so other classes cannot create instances and use it only through its static
	 * methods.
	 */
	private InternalGeoStyle3D() {
		super();
	}

	public static final GeoStyle3D createInstance(long handle) {
		return GeoStyle3D.createInstance(handle);
	}

	public static final void clearHandle(GeoStyle3D style) {
		GeoStyle3D.clearHandle(style);
	}

	public static final void changeHandle(GeoStyle3D style, long handle) {
		GeoStyle3D.changeHandle(style, handle);
	}

	public static final void refreshHandle(GeoStyle3D style, long handle) {
		GeoStyle3D.refreshHandle(style, handle);
	}

	public static final void reset(GeoStyle3D style, long handle) {
		GeoStyle3D.reset(style, handle);
	}
}
