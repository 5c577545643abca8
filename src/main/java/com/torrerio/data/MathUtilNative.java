package com.torrerio.data;

/**
 * JNI calls of the 3D math helpers (MathUtil). Segments are passed as start x, y, z then end
 * x, y, z.
 */
final class MathUtilNative {
	/**
	 * Only static native calls live here, so no instance is ever made.
	 */
	private MathUtilNative() {
	}

	public static native double jni_pointSegmentDistance(double x, double y, double z,
			double startX, double startY, double startZ, double endX, double endY, double endZ);

	public static native boolean jni_isPointOnSegment(double x, double y, double z,
			double startX, double startY, double startZ, double endX, double endY, double endZ);

	/**
	 * Both segments are flattened to twelve coordinates, with the first segment's start and end
	 * before the second's.
	 */
	public static native boolean jni_isSegmentSegmentIntersect(double startX1, double startY1, double startZ1,
			double endX1, double endY1, double endZ1, double startX2, double startY2, double startZ2,
			double endX2, double endY2, double endZ2);

	public static native double jni_SegmentSegmentDistance(double startX1, double startY1, double startZ1,
			double endX1, double endY1, double endZ1, double startX2, double startY2, double startZ2,
			double endX2, double endY2, double endZ2);
}
