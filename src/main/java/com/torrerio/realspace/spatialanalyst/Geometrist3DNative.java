/*
 * Static native geometry operations on geometry handles. Union, intersect, erase and XOR each take
 * two handles and return a long handle, which InternalGeometry.createInstance in this package can
 * wrap. Resample, smooth and buffer also take a projection handle.
 */
package com.torrerio.realspace.spatialanalyst;

/**
 * JNI calls of Geometrist3D; the engine implements them.
 */
class Geometrist3DNative {
	private Geometrist3DNative() {
	}

	public static native boolean jni_IsClosed(long handleGeomtry);

	public static native long jni_Union(long handleGeomtry, long handleUnionGeometry);

	public static native long jni_Intersect(long handleGeomtry, long handleIntersectGeometry);

	public static native long jni_Erase(long handleGeometry0, long handleGeometry1);

	public static native long jni_XOR(long handleGeomtry, long handleXorGeometry);

	public static native boolean jni_CanContain(long handleGeomtry, long handleContainGeometry3D);

	public static native boolean jni_HasIntersection(long handleGeomtry, long handleIntersectGeometry);

	public static native long jni_Resample(long geometryHandle, double tolerance, long prjHandle);

	public static native long jni_Smooth(long geoHandle, int smoothness, long prjHandle);

	/**
	 * endType and bufferQuality cross as plain ints.
	 */
	public static native long jni_CreateBuffer(long geoHandle, double bufferDistance, int endType, int bufferQuality,
			long prjCoordSysHandle);
}
