package com.torrerio.data;

/**
 * Declares the static native entry points that CSGNode calls; each takes node handles as longs and
 * either returns a new native handle, a type code or JSON text, or writes its result into an array
 * the caller supplies.
 */
public class CSGNodeNative
{
	/**
	 * Writes into the caller's array; CSGNode passes one with six slots.
	 */
	public static native void jni_GetBoundingBox(long handle, double[] boudingboxs);

	public static native long jni_GetMatrix(long handle);

	public static native int jni_GetCsgNodeType(long handle);

	public static native long jni_OperationUnion(long self, long other);

	/**
	 * The second argument is an entity handle, as CSGNode's entity overloads use it; the other
	 * methods ending in 1 work the same way.
	 */
	public static native long jni_OperationUnion1(long self, long other);

	public static native long jni_OperationDifference(long self, long other);

	public static native long jni_OperationDifference1(long self, long other);

	public static native long jni_OperationIntersect(long self, long other);

	public static native long jni_OperationIntersect1(long self, long other);

	public static native String jni_SaveToJson(long self);

	public static native long jni_FromJson(String fromjason);

	public static native void jni_Multiply(long selfhandle, long multiplehandle);

	public static native void jni_Translate(long self, double x, double y, double z);

	public static native void jni_Rotate(long self, double x, double y, double z);
	
	public static native void jni_Scale(long self, double x, double y, double z);

	public static native long jni_Clone(long self);
}
