/*
 * Carries a failed license check's numeric code and message along with the event source; both are
 * set at construction and only read afterward.
 */
package com.torrerio.data;

import java.util.EventObject;

/**
 * 此类已废弃
 */
@Deprecated
public class LicenseVerifyFailedEvent extends EventObject {

	private int errorCode;
	private String errorMessage;

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public LicenseVerifyFailedEvent(Object source, int errorCode, String errorMessage) {
		super(source);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

}
