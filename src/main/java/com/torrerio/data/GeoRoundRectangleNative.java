/*
 * Static native entry points for a round rectangle geometry, addressed by a long handle. There are
 * three builders. jni_New1 takes x, y, width, height, angle and both radii. jni_New2 takes left,
 * right, top, bottom, rotation and both radii. jni_New3 starts from the handle of another native
 * object plus the radii.
 */
package com.torrerio.data;

/**
 * JNI calls of the native object behind GeoRoundRectangle.
 */
final class GeoRoundRectangleNative {
	private GeoRoundRectangleNative() {
	}

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native long jni_New();

	public static native long jni_New1(double x, double y, double width, double height, double angle, double radiusX, double radiusY);

	public static native long jni_New2(double left, double right, double top, double bottom, double rotation, double radiusX, double radiusY);

	/**
	 * Takes an existing native object's handle together with the corner radii.
	 */
	public static native long jni_New3(long handle, double radiusX, double radiusY);

	/**
	 * segmentCountOfRoundCorner sets how many segments stand in for each rounded corner. The
	 * result is the handle of a new native object.
	 */
	public static native long jni_convertToLine(long handle, int segmentCountOfRoundCorner);

	/**
	 * Takes the same segment count per corner as jni_convertToLine and returns a handle.
	 */
	public static native long jni_convertToRegion(long handle, int segmentCountOfRoundCorner);

	public static native double jni_getAngle(long handle);

	public static native double jni_getArea(long handle);

	/**
	 * Writes the centre into the caller's two-element array, x first, then y.
	 */
	public static native void jni_getCenter(long handle, double[] xy);

	public static native double jni_getHeight(long handle);

	public static native double jni_getPerimeter(long handle);

	public static native double jni_getRadiusX(long handle);

	public static native double jni_getRadiusY(long handle);

	public static native double jni_getWidth(long handle);

	public static native void jni_setAngle(long handle, double value);

	public static native void jni_setCenter(long handle, double x, double y);

	public static native void jni_setHeight(long handle, double value);

	public static native void jni_setRadiusX(long handle, double value);

	public static native void jni_setRadiusY(long handle, double value);

	public static native void jni_setWidth(long handle, double value);
}
