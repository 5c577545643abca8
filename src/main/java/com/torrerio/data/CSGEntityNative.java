/*
 * Declares the static JNI entry points used by CSGEntity, each taking the entity handle first. The
 * boolean operations come in pairs: the plain name takes a CSGNode handle and the name ending in 1
 * takes a CSGEntity handle. Each returns a new native boolean node handle, while the transforms
 * return a simple node handle.
 */
package com.torrerio.data;

public class CSGEntityNative {
	
	public native static long jni_Clone(long handle);
	
	public native static void jni_GetBoundingBox(long handle, double[] box);
	
	public native static int jni_GetCsgEntityType(long handle);
	
	public native static double jni_GetArea3D(long handle);
	
	public native static double jni_GetVolume(long handle);
	
	public native static long jni_OperationUnion(long handle, long csgNodeHandle);

	public native static long jni_OperationUnion1(long handle, long csgEntityHandle);
	
	public native static long jni_OperationDifference(long handle, long csgNodeHandle);
	
	public native static long jni_OperationDifference1(long handle, long csgEntityHandle);
	
	public native static long jni_OperationIntersect(long handle, long csgNodeHandle);
	
	public native static long jni_OperationIntersect1(long handle, long csgEntityHandle);
	
	public native static long jni_Scale(long handle, double x, double y, double z);
	
	public native static long jni_Rotate(long handle, double x, double y, double z);
	
	public native static long jni_Multiply(long node, double matrix[]);
	
	public native static long jni_Translate(long node, double x, double y, double z);
	
	public native static void jni_Delete(long handle);
}
