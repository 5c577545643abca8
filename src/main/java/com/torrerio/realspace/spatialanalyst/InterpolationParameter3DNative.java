/*
 * Static native calls on a 3D interpolation setting. jni_New sets the algorithm, resolution,
 * search mode, search radius and expected count in one call, and jni_Dispose frees the handle.
 * Most settings have both a getter and a setter, but the search mode can only be set. Kriging's
 * variogram mode, range, sill and nugget are also held natively, along with two point-count
 * limits.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * JNI calls of InterpolationParameter3D; the engine implements them.
 */
class InterpolationParameter3DNative {
	private InterpolationParameter3DNative() {
	}

	/**
	 * algorithmType is a native int; InterpolationAlgorithmType.KRIGING has native value 0.
	 */
	public static native long jni_New(int algorithmType, double resolution, int searchMode, double searchRadius,
			int expectedCount);

	public static native double jni_GetResolution(long handle);

	public static native void jni_SetResolution(long handle, double value);

	public static native void jni_SetSearchMode(long handle, int searchValue);

	public static native double jni_GetSearchRadius(long handle);

	public static native void jni_SetSearchRadius(long handle, double searchRadius);

	public static native int jni_GetExpectedCount(long handle);

	public static native void jni_SetExpectedCount(long handle, int expectedCount);

	/**
	 * Fills rect, which the caller supplies, while jni_SetBounds reads its bounds array.
	 */
	public static native void jni_GetBounds(long handle, double[] rect);

	public static native void jni_SetBounds(long handle, double[] bounds);

	public static native void jni_Dispose(long handle);

	/**
	 * jni_GetSliceAltitudes returns its array rather than filling one that the caller passes.
	 */
	public static native void jni_SetSliceAltitudes(long handle, double[] value);

	public static native double[] jni_GetSliceAltitudes(long handle);

	public static native int jni_GetVariogramMode(long handle);

	public static native void jni_SetVariogramMode(long handle, int variogramMode);

	public static native double jni_GetRange(long handle);

	public static native void jni_SetRange(long handle, double range);

	public static native double jni_GetSill(long handle);

	public static native void jni_SetSill(long handle, double sill);

	public static native double jni_GetNugget(long handle);

	public static native void jni_SetNugget(long handle, double nugget);

	public static native int jni_GetMaxPointCountForInterpolation(long handle);

	public static native void jni_SetMaxPointCountForInterpolation(long handle, int value);

	public static native int jni_GetMaxPointCountInNode(long handle);

	public static native void jni_SetMaxPointCountInNode(long handle, int value);
}
