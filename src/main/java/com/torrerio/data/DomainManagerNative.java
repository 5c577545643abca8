package com.torrerio.data;

class DomainManagerNative {
	private DomainManagerNative() {
	}

	/**
	 * The first argument is the domain manager handle in every method here.
	 */
	public static final native long jni_GetDomain(long domainNameHandle, long datasetHandle, String dsFieldName);

	public static final native long[] jni_GetAllDomain(long domainNameHandle);

	public static final native boolean jni_SetDomain(long domainNameHandle, long datasetHandle, String dsFieldName,
			long domainHandle);

	public static final native boolean jni_CheckFieldIsValid(long domainNameHandle, long domainHandle,
			long datasetHandle, String fieldName);

	public static final native boolean jni_AddDomain(long domainNameHandle, long domainHandle);

}
