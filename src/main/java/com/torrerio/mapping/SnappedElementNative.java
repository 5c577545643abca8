/*
 * Static native bridge that creates and reads snapped-element objects; point coordinates pass as
 * parallel x and y arrays.
 */
package com.torrerio.mapping;

class SnappedElementNative {
	public static native long jni_new(long layer, int geometryID, int snappingMode,
			double[] snappedPoints_posx, double[] snappedPoints_posy);

	public static native long jni_GetLayer(long handle);

	public static native int jni_GetGeometryID(long handle);

	public static native void jni_Delete(long handle);
}
