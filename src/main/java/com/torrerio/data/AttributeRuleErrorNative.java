package com.torrerio.data;

/**
 * Static JNI entry points for the native rule error object; every handle argument must be a live,
 * non-zero handle.
 */
class AttributeRuleErrorNative {
	private AttributeRuleErrorNative() {
	}

	// create the pointer of rule error object
	public static native long jni_New();

	// delete rule Error object
	public final static native void jni_Delete(long handle);

	// get DatasetName
	public final static native String jni_GetDatasetName(long handle);

	// get ID
	public final static native Object jni_GetID(long handle);

	// get CompareDatasetName
	public final static native String jni_GetCompareDatasetName(long handle);

	// get CompareID
	public final static native Object jni_GetCompareID(long handle);

	// get Geometry
	public final static native long jni_GetGeometry(long handle);

	// get RuleName
	public final static native String jni_GetRuleName(long handle);
	// set RuleName
	public final static native boolean jni_SetRuleName(long handle, String value);
	// get ErrorNumber
	public final static native long jni_GetErrorNumber(long handle);
	// set ErrorNumber
	public final static native boolean jni_SetErrorNumber(long handle, long value);
	// get ErrorMessage
	public final static native String jni_GetErrorMessage(long handle);
	// set ErrorMessage
	public final static native boolean jni_SetErrorMessage(long handle, String value);
	// get Severity
	public final static native int jni_GetSeverity(long handle);
	// set Severity
	public final static native boolean jni_SetSeverity(long handle, int value);
}
