/*
 * Static native checks on a GeoModel handle, each with a bOnlyCheck flag. jni_CheckIsolatedPoints
 * also takes isRepair and returns an array of double arrays; the other checks return a long array
 * or a boolean.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * JNI calls of ModelValidator; the engine implements them.
 */
class ModelValidatorNative {
	private ModelValidatorNative() {
	}

	public static native double[][] jni_CheckIsolatedPoints(long geoModelHandle, boolean isRepair, boolean bOnlyCheck);

	public static native long[] jni_CheckSelfIntersection(long geoModelHandle, boolean bOnlyCheck);

	public static native boolean jni_CheckConnectivity(long geoModelHandle, boolean bOnlyCheck);

	public static native long[] jni_CheckAmbiguousLines(long geoModelHandle, boolean bOnlyCheck);

	public static native boolean jni_TriangleValidator(long geoModelHandle, boolean bOnlyCheck);

	public static native long[] jni_CheckBorder(long geoModelHandle, boolean bOnlyCheck);
}
