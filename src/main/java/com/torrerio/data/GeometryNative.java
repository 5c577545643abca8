package com.torrerio.data;

/**
 * JNI calls shared by all native geometries; the handle is any geometry handle.
 */
final class GeometryNative {
	private GeometryNative() {
	}

	/**
	 * The native type code that createInstance switches on and GeometryType.parseUGCValue reads.
	 */
	public static native int jni_GetType(long handle);

	/**
	 * Frees the native geometry; the handle must not be used afterwards.
	 */
	public static native void jni_Delete(long handle);

	/**
	 * Returns a new native geometry, which clone wraps through createInstance as an owned handle.
	 */
	public static native long jni_Clone(long handle);

	public static native int jni_GetID(long handle);

	public static native void jni_SetID(long handle, int id);

	/**
	 * Writes left, bottom, right and top into bounds.
	 */
	public static native void jni_GetBounds(long handle, double[] bounds);

	/**
	 * Writes x and y of a point inside the geometry into point.
	 */
	public static native void jni_GetInnerPoint(long handle, double[] point);

	/**
	 * The style the geometry owns; 0 when it has none.
	 */
	public static native long jni_GetStyle(long handle);

	/**
	 * The geometry copies the style.
	 */
	public static native void jni_SetStyle(long handle, long styleHandle);

	public static native boolean jni_IsEmpty(long handle);

	public static native void jni_SetEmpty(long handle);

	public static native boolean jni_FromXML(long handle, String xml);

	public static native String jni_ToXML(long handle);

	public static native void jni_Offset(long handle, double dx, double dy);

	/**
	 * angle is in degrees, counter-clockwise, as Geometry.rotate states.
	 */
	public static native void jni_Rotate(long handle, double baseX, double baseY, double angle);

	/**
	 * Edges are passed in left, bottom, right, top order.
	 */
	public static native void jni_Resize(long handle, double left, double bottom, double right, double top);

	/**
	 * A new geometry, mirrored about the line through the two points.
	 */
	public static native long jni_Mirror(long handle, double startX, double startY, double endX, double endY);

	/**
	 * The ids a spatial index handle holds.
	 */
	public static native int[] jni_GetSpatialData(long spatialIndexHandle);
}
