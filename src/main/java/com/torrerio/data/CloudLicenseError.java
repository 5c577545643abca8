package com.torrerio.data;

/**
 * The last error met by the cloud licence helpers (HTTP requests, machine information).
 */
public final class CloudLicenseError {

	/**
	 * Volatile, so the latest message set on any thread is visible to getLastError.
	 */
	private static volatile String lastError = "";

	private CloudLicenseError() {
	}

	public static void setLastError(String message) {
		lastError = message;
	}

	public static void setLastError(Exception e) {
		lastError = e.toString();
	}

	public static String getLastError() {
		return lastError;
	}
}
