/*
 * Declares the native entry points ReclassMappingTable calls, each taking the handle that jni_New
 * returned; the private constructor keeps the class uninstantiable, so it is used only through
 * static calls.
 */
package com.torrerio.analyst.spatialanalyst;

class ReclassMappingTableNative {
	private ReclassMappingTableNative() {
		//不提供构造函数
	}

	// ReclassMappingTable
	public static native long jni_New();

	/**
	 * The returned long is ignored by ReclassMappingTable.dispose.
	 */
	public static native long jni_Dispose(long handle);

	/**
	 * Fills arrays the caller allocates, sized from its cached segment count; type codes come back
	 * as ints, which the caller maps 0 to OPENCLOSE and anything else to CLOSEOPEN.
	 */
	public static native void jni_GetSegments(long handle,
			double[] pSegmentStartValues, double[] pSegmentEndValues,
			double[] pSegmentNewValues, int[] pSegmentReclassTypes);

	/**
	 * Takes four parallel arrays of equal length, one entry per segment, as built by
	 * ReclassMappingTable.setSegments.
	 */
	public static native void jni_SetSegments(long handle,
			double[] SegmentStartValues, double[] SegmentEndValues,
			double[] SegmentNewValues, int[] SegmentReclassTypes);

	public static native int jni_GetSegmentCount(long handle);

	public static native int jni_GetReclassType(long handle);

	public static native void jni_SetReclassType(long handle, int val);

	public static native boolean jni_GetRetainMissingValue(long handle);

	public static native void jni_SetRetainMissingValue(long handle, boolean val);

	public static native double jni_GetChangeMissingValueTo(long handle);

	public static native void jni_SetChangeMissingValueTo(long handle,
			double val);

	public static native boolean jni_GetRetainNoValue(long handle);

	public static native void jni_SetRetainNoValue(long handle, boolean val);

	public static native double jni_GetChangeNoValueTo(long handle);

	public static native void jni_SetChangeNoValueTo(long handle, double val);

	public static native String jni_ToXML(long handle);

	public static native boolean jni_ToXmlFile(long handle, String fileName);

	public static native boolean jni_FromXmlFile(long handle, String fileName);

	public static native boolean jni_FromXml(long handle, String xml);

}
