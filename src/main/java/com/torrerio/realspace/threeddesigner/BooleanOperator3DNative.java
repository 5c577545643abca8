/*
 * Declares the native 3D operations. Three Boolean computes each take a target and a source
 * geometry handle and return a long handle, and two checks take one geometry handle. The private
 * constructor blocks instances.
 */
package com.torrerio.realspace.threeddesigner;

/**
 * JNI calls of BooleanOperator3D; the engine implements them.
 */
class BooleanOperator3DNative {
	private BooleanOperator3DNative() {
	}

	public static native long jni_BooleanCompute_Intersect(long targetGeometryHandle, long sourceGeometryHandle);

	public static native long jni_BooleanCompute_Erase(long targetGeometryHandle, long sourceGeometryHandle);

	public static native long jni_BooleanCompute_Union(long targetGeometryHandle, long sourceGeometryHandle);

	public static native boolean jni_Check(long geometryHandle);

	public static native boolean jni_IsClosed(long geometryHandle);
}
