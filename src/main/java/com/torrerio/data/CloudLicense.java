package com.torrerio.data;

/**
 * What the cloud licence requests (RequestParas) say about this SDK.
 */
public final class CloudLicense {

	/**
	 * The constructor is private because the class only holds constants.
	 */
	private CloudLicense() {
	}

	// Product type of the engine the SDK runs on.
	public static final String UGO_TYPE_DEFINE = "java";

	// SDK version; the same as the version that licence files must carry.
	public static final String VERSION_DEFINE = "1100";
}
