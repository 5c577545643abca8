/*
 * Native accessor that reads one tetrahedron vertex, by index, as a double array.
 */
package com.torrerio.data;

public class GeoTetrahedronNative {

	public GeoTetrahedronNative() {
	}

	public static native double[] jni_GetPoint(long handle,int index);
}
