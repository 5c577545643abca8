package com.torrerio.data;

/**
 * A named placemark that holds one geometry.
 */
public class GeoPlacemark extends Geometry3D {

	/**
	 * Wraps a native placemark it does not own.
	 */
	GeoPlacemark(long handle) {
		setHandle(handle, false);
	}

	public void setName(String value) {
		requireHandle("setName(String value)");
		// The value goes to native code unchecked, so null is not rejected here.
		GeoPlacemarkNative.jni_SetName(getHandle(), value);
	}

	/**
	 * The geometry the placemark holds, or null when it holds none. The placemark keeps owning it.
	 */
	public Geometry getGeometry() {
		requireHandle("getGeometry()");
		Geometry geometry = createInstance(GeoPlacemarkNative.jni_GetGeometry(getHandle()));
		if (geometry != null) {
			// The geometry is marked non-disposable, so the caller cannot free native memory that
			// the placemark still owns.
			geometry.setIsDisposable(false);
		}
		return geometry;
	}
}
