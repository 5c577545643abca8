/*
 * Declares the static native entry points that Java wrappers call for a map element: creation,
 * cloning and deletion, plus getters and setters for its shape, workspace, name, border, border
 * visibility, scale, angle, grid, grid visibility, center and XML. The class holds no state. Every
 * method except jni_New and jni_New2 takes the native handle as its first argument.
 */
package com.torrerio.data;

class GeoMapNative {
	/**
	 * The private constructor keeps this class a holder for static native methods only.
	 */
	private GeoMapNative() {
	}

	public static native long jni_New();

	public static native long jni_Clone(long handle);

	/**
	 * Creates a native map from a name and a workspace handle, whereas jni_New creates one without
	 * arguments.
	 */
	public static native long jni_New2(String mapName, long workspaceHandle);

	public static native long jni_GetShape(long handle);

	public static native void jni_SetShape(long handle, long shapeHandle);

	public static native void jni_SetWorkspace(long handle, long workspaceHandle);

	public static native String jni_GetMapName(long handle);

	public static native void jni_SetMapName(long handle, String mapName);

	public static native long jni_GetMapBorder(long handle);

	public static native void jni_SetMapBorder(long handle, long mapBorderHandle);

	public static native void jni_Delete(long handle);

	public static native boolean jni_IsBorderVisible(long handle);

	public static native void jni_SetBorderVisible(long handle, boolean isVisible);

	public static native double jni_GetMapScale(long handle);

	public static native void jni_SetMapScale(long handle, double scale);

	public static native double jni_GetMapAngle(long handle);

	public static native void jni_SetMapAngle(long handle, double dAngle);

	public static native boolean jni_IsGridVisible(long handle);

	public static native void jni_SetGridVisible(long handle, boolean isVisible);

	public static native long jni_GetMapGrid(long handle);

	public static native void jni_SetMapGrid(long handle, long mapGridHandle);

	/**
	 * Writes the center into an array the caller allocates, instead of returning it. The setter
	 * takes the two coordinates as separate doubles.
	 */
	public static native void jni_GetMapCenter(long handle, double[] dCenter);

	public static native void jni_SetMapCenter(long handle, double dCenterX, double dCenterY);

	public static native String jni_GetMapXML(long handle);

	public static native void jni_SetMapXML(long handle, String mapXML);

}
