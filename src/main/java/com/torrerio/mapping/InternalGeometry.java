/*
 * Gives this package access to Geometry's handle-based operations. It can build a Geometry from a
 * long handle, with or without a Workspace, read the spatial data for a handle, clear a handle,
 * and set whether an object is disposable. The class is abstract and its constructor is private,
 * so it is used only through these static methods.
 */
package com.torrerio.mapping;

import com.torrerio.data.Geometry;
import com.torrerio.data.Workspace;

abstract class InternalGeometry extends Geometry {

	private InternalGeometry() {
	}

	public final static Geometry createInstance(long handle) {
		return Geometry.internalCreateInstance(handle);
	}

	public final static Geometry createInstance2(long handle, Workspace workspace) {
		return Geometry.internalCreateInstance2(handle, workspace);
	}

	/**
	 * Named getSpatialData2 here, but it calls Geometry.internalGetSpatialData and returns that
	 * int array as it is.
	 */
	public static int[] getSpatialData2(long handle) {
		return Geometry.internalGetSpatialData(handle);
	}

	public static void clearHandle(Geometry geometry) {
		Geometry.clearHandle(geometry);
	}

	public final static void setIsDisposable(Geometry geometry,
			boolean disposable) {
		Geometry.setIsDisposable(geometry, disposable);
	}

}
