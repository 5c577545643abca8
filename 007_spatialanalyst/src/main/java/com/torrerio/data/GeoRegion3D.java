package com.torrerio.data;

/**
 * 3D region geometry. Only the wrapping of a native 3D region is written here: the analysts hand
 * it to the engine and get it back from it.
 */
public class GeoRegion3D extends Geometry3D {

	/**
	 * Wraps a native 3D region it does not own.
	 */
	GeoRegion3D(long handle) {
		setHandle(handle, false);
	}

	/**
	 * A 3D model made from the region; the caller owns it.
	 */
	public GeoModel3D convertToGeoModel3D(boolean isClosed) {
		requireHandle("convertToGeoModel3D(boolean isClosed)");
		return (GeoModel3D) createInstance(GeoRegion3DNative.jni_ConvertToGeoModel3D(getHandle(), isClosed));
	}
}
