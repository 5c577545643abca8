/*
 * Static native calls on a domain manager handle: fetch one field's domain or all domain handles,
 * set a field's domain, check a field against a domain, and add a domain.
 */
package com.torrerio.data;

class DomainManagerNative {
	private DomainManagerNative() {
	}

	public static final native long jni_GetDomain(long handle, long datasetHandle, String fieldName);

	public static final native long[] jni_GetAllDomain(long handle);

	public static final native boolean jni_SetDomain(long handle, long datasetHandle, String fieldName,
			long domainHandle);

	public static final native boolean jni_CheckFieldIsValid(long handle, long domainHandle,
			long datasetHandle, String fieldName);

	public static final native boolean jni_AddDomain(long handle, long domainHandle);

}
