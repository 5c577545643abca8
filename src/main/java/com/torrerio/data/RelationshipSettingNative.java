/*
 * Declares the native entry points behind RelationshipSetting; the private constructor leaves only
 * static use. Every function takes the native handle as its first argument, and enum-typed values
 * travel as UGC integers.
 */
package com.torrerio.data;

class RelationshipSettingNative {

	private RelationshipSettingNative() {
	}

	/**
	 * Returns a handle to a new native settings object, which RelationshipSetting adopts and later
	 * frees with jni_Delete.
	 */
	public static native long jni_New();

	public static native long jni_Clone(long handle);

	public static native void jni_Delete(long handle);

	public static native boolean jni_SetOriginDatasetName(long handle, String name);

	public static native String jni_GetOriginDatasetName(long handle);

	public static native boolean jni_SetDestinationDatasetName(long handle, String name);

	public static native String jni_GetDestinationDatasetName(long handle);

	public static native boolean jni_SetOriginPrimaryKey(long handle, String key);

	public static native String jni_GetOriginPrimaryKey(long handle);

	public static native boolean jni_SetDestinationPrimaryKey(long handle, String key);

	public static native String jni_GetDestinationPrimaryKey(long handle);

	public static native boolean jni_SetOriginForeignKey(long handle, String key);

	public static native String jni_GetOriginForeignKey(long handle);

	public static native boolean jni_SetDestinationForeignKey(long handle, String key);

	public static native String jni_GetDestinationForeignKey(long handle);

	/**
	 * The type argument is the value RelationshipCardinalityType.getUGCValue returns, and
	 * jni_GetRelationCardinalityType gives back the same kind of value.
	 */
	public static native boolean jni_SetRelationCardinalityType(long handle, int type);

	public static native int jni_GetRelationCardinalityType(long handle);

	public static native int jni_GetNotificationType(long handle);

	public static native boolean jni_SetNotificationType(long handle, int type);

	/**
	 * Takes a second native handle, for the relationship rules object, next to the settings
	 * handle.
	 */
	public static native boolean jni_SetRelationshipRules(long handle, long relationshipRulesHandle);

	public static native long jni_GetRelationshipRules(long handle);
}
