/*
 * Static bridges to GeoModel's helpers. createInstance casts whatever
 * Geometry.internalCreateInstance builds, so a handle that is not a model throws
 * ClassCastException.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoModel;
import com.torrerio.data.Geometry;

/**
 * Gives this package GeoModel's helpers; never instantiated.
 */
abstract class InternalGeoModel extends GeoModel {
	private InternalGeoModel() {
	}

	public static GeoModel createInstance(long handle) {
		return (GeoModel) Geometry.internalCreateInstance(handle);
	}

	public static void clearMeshes(GeoModel model) {
		GeoModel.clearMeshes(model);
	}
}
