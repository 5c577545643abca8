/*
 * Static native accessors on a single domain handle. They cover name and description, ID and type
 * codes, split and merge policies passed as int modes, deletion, and one value check per field
 * value type.
 */
package com.torrerio.data;

class DomainNative {
	private DomainNative() {
	}

	public static final native int jni_GetID(long domainHandle);

	public static final native String jni_GetName(long domainHandle);

	public static final native int jni_GetType(long domainHandle);

	public static final native int jni_GetValueType(long domainHandle);

	public static final native String jni_GetDescription(long domainHandle);

	public static final native void jni_SetDecription(long domainHandle, String description);
	
	public static final native void jni_SetName(long domainHandle, String name);

	/**
	 * There is one Check method per value type; each tests a value of that Java type against the
	 * domain behind the handle.
	 */
	public static final native boolean jni_CheckInt16Value(long domainHandle, short value);

	public static final native boolean jni_CheckInt32Value(long domainHandle, int value);

	public static final native boolean jni_CheckInt64Value(long domainHandle, long value);

	public static final native boolean jni_CheckDoubleValue(long domainHandle, double value);

	public static final native boolean jni_CheckFloatValue(long domainHandle, float value);

	/**
	 * Date-times are passed as separate year, month, day, hour, minute and second ints rather than
	 * as one object.
	 */
	public static final native boolean jni_CheckDateTimeValue(long domainHandle, int year, int month, int day, int hour,
			int minute, int seconds);

	public static final native boolean jni_CheckTextValue(long domainHandle, String strValue);

	public static final native boolean jni_SetSplitPolicy(long domainNameHandle, int mode);

	public static final native int jni_GetSplitPolicy(long domainNameHandle);

	public static final native boolean jni_SetMergePolicy(long domainNameHandle, int mode);

	public static final native int jni_GetMergePolicy(long domainNameHandle);

	public static final native void jni_Delete(long domainHandle);
}
