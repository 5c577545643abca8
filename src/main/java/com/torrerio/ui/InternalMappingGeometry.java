/*
 * Static forwarders take native handles to Geometry's internal create and spatial-data methods;
 * the abstract class with a private constructor is never instantiated here.
 */
package com.torrerio.ui;

import com.torrerio.data.Geometry;

//@formatter:off
//
//	Internal 类，非公开。
//
abstract class InternalMappingGeometry extends Geometry {

	private InternalMappingGeometry() {

	}

	static public Geometry createInstance2(long geometryHandle) {
		return Geometry.internalCreateInstance(geometryHandle);
	}

	static public int[] getSpatialData2(long spatialIndexHandle) {
		return Geometry.internalGetSpatialData(spatialIndexHandle);
	}
}
