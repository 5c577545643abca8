package com.torrerio.bslicense;

/**
 * What happened to the licence: granted by the server, taken back, or lost with the connection.
 */
public enum LicenseChangeType {
	ALLOCATION,
	/**
	 * RECOVER is the case in which the event's licence XML is empty.
	 */
	RECOVER,
	CLOSE
}
