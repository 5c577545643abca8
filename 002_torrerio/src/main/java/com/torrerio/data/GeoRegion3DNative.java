package com.torrerio.data;

/**
 * JNI calls of the native 3D region.
 */
final class GeoRegion3DNative {
	private GeoRegion3DNative() {
	}

	public static native long jni_ConvertToGeoModel3D(long handle, boolean isClosed);
}
